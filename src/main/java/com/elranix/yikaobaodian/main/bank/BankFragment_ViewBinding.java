/*
 * Connects BankFragment's eight view fields to the views with matching ids inside a root view, and
 * clears them again on unbind. The constructor looks up each id and casts it to the field's type,
 * and fails if an id is missing or the view has another type. unbind may run only once per
 * binding.
 */
package com.elranix.yikaobaodian.main.bank;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;
import com.shehuan.niv.NiceImageView;

public class BankFragment_ViewBinding implements Unbinder {
    private BankFragment target;

    public BankFragment_ViewBinding(BankFragment target, View source) {
        this.target = target;

        target.top = Utils.findRequiredViewAsType(source, R.id.niv_top, "field 'top'", NiceImageView.class);
        target.chapter = Utils.findRequiredViewAsType(source, R.id.niv_chapter, "field 'chapter'", NiceImageView.class);
        target.moni = Utils.findRequiredViewAsType(source, R.id.niv_moni, "field 'moni'", NiceImageView.class);
        target.wgzx = Utils.findRequiredViewAsType(source, R.id.ll_wgzx, "field 'wgzx'", LinearLayout.class);
        target.manMachine = Utils.findRequiredViewAsType(source, R.id.ll_rjdh, "field 'manMachine'", LinearLayout.class);
        target.examGuide = Utils.findRequiredViewAsType(source, R.id.ll_exam_guide, "field 'examGuide'", LinearLayout.class);
        target.lnzt = Utils.findRequiredViewAsType(source, R.id.ll_lnzt, "field 'lnzt'", LinearLayout.class);
        target.freeBank = Utils.findRequiredViewAsType(source, R.id.ll_free_bank, "field 'freeBank'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BankFragment target = this.target;
        // A second unbind throws, because the first call cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any click or network callback that still reaches the fragment would see null
        // views.
        target.top = null;
        target.chapter = null;
        target.moni = null;
        target.wgzx = null;
        target.manMachine = null;
        target.examGuide = null;
        target.lnzt = null;
        target.freeBank = null;
    }
}
