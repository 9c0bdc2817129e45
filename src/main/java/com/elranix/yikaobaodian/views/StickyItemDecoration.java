/*
 * Draws group headers for a vertical list from a list of keys that runs in parallel with the
 * items, indexed by position. getItemOffsets reserves a header-height gap above the first item and
 * above each item whose key differs from the previous one. onDraw paints a header into each such
 * gap. onDrawOver pins the header of the first visible item's group at the top and pushes it up as
 * the next group's header arrives. The layout manager must be a LinearLayoutManager, and the list
 * must have an entry for every position. Builder fills in defaults for unset sizes and colours.
 */
package com.elranix.yikaobaodian.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {
  /**
   * This paint fills header backgrounds, while the text paint below draws the key.
   */
  private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
  private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
  /**
   * 用于存放测量文字Rect
   */
  private Rect textRect = new Rect();
  /**
   * 粘性高度
   */
  private int mStickyHeight;
  /**
   * 左边间距
   */
  private int mStickyLeftPadding;
  /**
   * Entry i describes the item at position i. The reference is stored, so later edits to the list
   * are seen on the next layout and draw.
   */
  private List<GroupEntity> groupEntities;

  /**
   * Reached through Builder.create, which replaces unset values with defaults first.
   */
  protected StickyItemDecoration(int stickyLeftPadding, int stickyHeight, int stickyFontSize,
      int stickyFontColor, int stickyBackgroundColor, List<GroupEntity> groupEntityList) {
    mPaint.setColor(stickyBackgroundColor);
    mPaint.setStyle(Paint.Style.FILL);
    mStickyHeight = stickyHeight;
    mStickyLeftPadding = stickyLeftPadding;
    groupEntities = groupEntityList;
    mTextPaint.setColor(stickyFontColor);
    mTextPaint.setStyle(Paint.Style.FILL);
    mTextPaint.setTextSize(stickyFontSize);
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
      @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    // NO_POSITION arrives for views without a valid adapter position; those views get no offset.
    if (position == RecyclerView.NO_POSITION || groupEntities == null ||
        groupEntities.size() == 0) {
      return;
    }
    // Position 0 always gets the gap; later items get it only when their key is non-null and
    // differs from the previous key. For keys A, A, B, gaps go above positions 0 and 2.
    if (position == 0) {
      // 此时为第一部分吸顶item
      outRect.set(0, mStickyHeight, 0, 0);
    } else {
      if (groupEntities.get(position).getKey() != null
          && !groupEntities.get(position).getKey()
          .equals(groupEntities.get(position - 1).getKey())) {
        // 只有和上一个item不一样时才留出吸顶区
        outRect.set(0, mStickyHeight, 0, 0);
      }
    }
  }

  @Override
  public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    super.onDraw(canvas, parent, state);
    if (groupEntities == null ||
        groupEntities.size() == 0) {
      return;
    }
    int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View view = parent.getChildAt(i);
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
      // Entries are looked up by layout position, not adapter position.
      int position = params.getViewLayoutPosition();
      if (groupEntities.get(position).getKey() == null) {
        continue;
      }

      // 上面定义的TextPaint
      mTextPaint.getTextBounds(groupEntities.get(position).getKey(),
          0, groupEntities.get(position).getKey().length(), textRect);

      if (position == 0) {
        // 此时为第一部分吸顶item
        Rect rect =
            new Rect(0, 0, view.getRight(), mStickyHeight);
        canvas.drawRect(rect, mPaint);
        canvas.drawText(groupEntities.get(position).getKey(), mStickyLeftPadding,
            (mStickyHeight + textRect.height()) / 2,
            mTextPaint);
      } else {
        if (groupEntities.get(position).getKey() != null
            && !groupEntities.get(position).getKey()
            .equals(groupEntities.get(position - 1).getKey())) {
          // 只有和上一个item不一样时才画此分部的吸顶
          Rect rect = new Rect(0, view.getTop() - mStickyHeight, view.getRight(), view.getTop());
          canvas.drawRect(rect, mPaint);
          canvas.drawText(groupEntities.get(position).getKey(), mStickyLeftPadding,
              view.getTop() - mStickyHeight / 2 + textRect.height() / 2, mTextPaint);
        }
      }
    }
  }

  @Override
  public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    super.onDrawOver(canvas, parent, state);
    if (groupEntities == null ||
        groupEntities.size() == 0) {
      return;
    }
    // The cast requires a LinearLayoutManager or a subclass of it.
    int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();

    if (position == RecyclerView.NO_POSITION) {
      return;
    }
    // A null holder means no view is laid out for that position, so nothing is pinned this frame.
    RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(position);
    if (holder == null || groupEntities.get(position).getKey() == null) {
      return;
    }
    View view = holder.itemView;
    // 下一个分组将顶上来时，把当前吸顶区向上推
    if (groupEntities.get(position).getKey() != null
        && position + 1 < groupEntities.size()
        && !groupEntities.get(position).getKey()
        .equals(groupEntities.get(position + 1).getKey())
        && view.getTop() + view.getHeight() < mStickyHeight) {
      // With header height 132, view top -100 and view height 180, the view's bottom is 80 < 132,
      // so the header shifts up by 52 px.
      canvas.translate(0, view.getTop() + view.getHeight() - mStickyHeight);
    }
    mTextPaint.getTextBounds(groupEntities.get(position).getKey(),
        0, groupEntities.get(position).getKey().length(), textRect);
    // onDrawOver runs after the children are drawn, so this header covers whatever items scroll
    // beneath it.
    Rect rect = new Rect(0, 0, view.getRight(), mStickyHeight);
    canvas.drawRect(rect, mPaint);
    canvas.drawText(groupEntities.get(position).getKey(), mStickyLeftPadding,
        mStickyHeight / 2 + textRect.height() / 2, mTextPaint);
  }

  /**
   * Equality and the hash depend on key only; two entities with the same key but different values
   * are equal.
   */
  public static class GroupEntity {

    private String key;
    private String value;

    public GroupEntity() {
      this.key = key;
      this.value = value;
    }

    public GroupEntity(String key, String value) {
      this.key = key;
      this.value = value;
    }

    public String getKey() {
      return key;
    }

    public void setKey(String key) {
      this.key = key;
    }

    public String getValue() {
      return value;
    }

    public void setValue(String value) {
      this.value = value;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || getClass() != o.getClass()) {
        return false;
      }
      GroupEntity that = (GroupEntity) o;
      return key != null ? key.equals(that.key) : that.key == null;
    }

    @Override
    public int hashCode() {
      return key != null ? key.hashCode() : 0;
    }
  }

  public static class Builder {

    private Context mContext;
    /**
     * -1 marks padding as unset, so 0 can be set explicitly. The other fields use 0 as unset, so a
     * zero height or font size, or colour 0, is always replaced by the default.
     */
    private int stickyLeftPadding = -1;
    private int stickyHeight;
    private int stickyFontSize;
    private int stickyFontColor;
    private int stickyBackgroundColor;

    public Builder(Context context) {
      mContext = context;
    }

    public Builder setStickyLeftPadding(int stickyLeftPadding) {
      this.stickyLeftPadding = stickyLeftPadding;
      return this;
    }

    public Builder setSstickyHeight(int stickyHeight) {
      this.stickyHeight = stickyHeight;
      return this;
    }

    public Builder setSstickyFontSize(int stickyFontSize) {
      this.stickyFontSize = stickyFontSize;
      return this;
    }

    public Builder setSstickyFontColor(int stickyFontColor) {
      this.stickyFontColor = stickyFontColor;
      return this;
    }

    public Builder setSstickyBackgroundColor(int stickyBackgroundColor) {
      this.stickyBackgroundColor = stickyBackgroundColor;
      return this;
    }

    /**
     * At density 3, the defaults come to 36 px padding, 132 px height and 54 px text, with the two
     * parsed colours.
     */
    public StickyItemDecoration create(List<GroupEntity> groupEntities) {
      if (this.stickyLeftPadding == -1) {
        this.stickyLeftPadding = dip2px(12);
      }
      if (this.stickyHeight == 0) {
        this.stickyHeight = dip2px(44);
      }
      if (this.stickyFontSize == 0) {
        this.stickyFontSize = sp2px(18);
      }
      if (this.stickyFontColor == 0) {
        this.stickyFontColor = Color.parseColor("#333333");
      }
      if (this.stickyBackgroundColor == 0) {
        this.stickyBackgroundColor = Color.parseColor("#e6dedd");
      }
      return new StickyItemDecoration(this.stickyLeftPadding, this.stickyHeight, this.stickyFontSize,
          this.stickyFontColor, this.stickyBackgroundColor, groupEntities);
    }

    private int dip2px(int dipValue) {
      // The cast truncates toward zero: 12 dp at density 2.625 is 31.5, which becomes 31 px.
      int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
          mContext.getResources().getDisplayMetrics());
      return px;
    }

    private int sp2px(int spValue) {
      return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
          mContext.getResources().getDisplayMetrics());
    }
  }
}
