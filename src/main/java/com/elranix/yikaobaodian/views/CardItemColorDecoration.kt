/*
 * Adds a 40dp colored header band above the first row of each group in a grid RecyclerView and
 * draws the group name on it. getItemOffsets asks the callback for each position's group name and
 * records the first position where that name differs from the previous item's. It reserves 40dp of
 * top space for items in that group's first row of spanCount items. onDrawOver draws the band and
 * name only above the child sitting at a recorded first position. The recorded positions persist
 * across layouts, so clear() is needed when the data changes.
 */
package com.elranix.yikaobaodian.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CardItemColorDecoration(
    val context: Context,
    val callback: (Int) -> String,
    val spanCount: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Maps group name to its first adapter position. An entry is written only while the name is
     * absent, so the earliest recorded position stays until clear().
     */
    private val groupFirstPositions = mutableMapOf<String, Int>()

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
        isFakeBoldText = true
        textSize = dp2px(context, 15f).toFloat()
    }

    private val mGroupPaint: Paint = Paint().apply {
        color = Color.parseColor("#5BB8FF")
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Skips NO_POSITION (-1) and positions past the adapter's item count.
        if (position >= parent.adapter!!.itemCount || position < 0) return

        //获取该position的组名
        val groupName = callback(position)
        // 获取上一个position的组名
        val preGroupName: String? = if (position > 0) callback(position - 1) else null
        //判断组名是否相同
        val equals = TextUtils.equals(groupName, preGroupName)

        if (!equals && !groupFirstPositions.containsKey(groupName)) {
            groupFirstPositions[groupName] = position
        }
        // A group not yet in the map falls back to position 0.
        val groupFirstPosition = groupFirstPositions[groupName] ?: 0
        // With spanCount 3 and a group starting at 5, positions 5 to 7 give indexes 0 to 2 and get
        // the 40dp offset, while 8 gets none.
        val spanRowIndex = position - groupFirstPosition
        val inGroupFirstRow = spanRowIndex in 0 until spanCount

        // 上下相邻item属于同一组, 并且该item不在组的首行内时不设置Item偏移
        if (equals && !inGroupFirstRow) {
            outRect.set(0, 0, 0, 0)
            return
        }
        outRect.set(0, dp2px(context, 40f), 0, 0)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // 获取总个数
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            // 获取childView
            val childView = parent.getChildAt(i)
            // 获取 Position
            val position = parent.getChildAdapterPosition(childView)
            if (position >= parent.adapter!!.itemCount || position < 0) continue

            // 获取对应的组名
            val groupName = callback(position)
            val groupFirstPosition = groupFirstPositions[groupName]

            // Draws only for the recorded first item, so one header per group even though the
            // whole first row was offset.
            if (groupFirstPosition != null && groupFirstPosition == position) {
                val titleRect = Rect()
                //根据组的RecyclerView.Item的Position和绘制的Child视图的top向上的偏移，此为分组头部x,y坐标
                parent.getDecoratedBoundsWithMargins(childView, titleRect)
                // The group name's text bounds height sets the baseline at twice that height minus
                // 5dp below the band top.
                val textBackgroundRect = Rect()
                //绘制背景
                paint.getTextBounds(groupName, 0, groupName.length, textBackgroundRect)
                // The band spans the padded width and is 40dp tall, matching the offset reserved
                // in getItemOffsets.
                c.drawRect(
                    parent.paddingLeft.toFloat(),
                    titleRect.top.toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), (titleRect.top + dp2px(context, 40f)).toFloat(),
                    mGroupPaint
                )
                // 绘制组名称
                c.drawText(
                    groupName,
                    dp2px(context, 16f).toFloat(),
                    (titleRect.top + textBackgroundRect.height() * 2 - dp2px(context, 5f)).toFloat(),
                    paint
                )
            }
        }
    }

    /**
     * 重置每组第一个view的位置
     */
    fun clear() {
        groupFirstPositions.clear()
    }

    /**
     * dp转像素工具
     */
    fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adds 0.5 before truncating to round, e.g. 15dp at density 2.75 gives 41.25, then 41.75,
        // then 41px.
        return (dpValue * scale + 0.5f).toInt()
    }
}
