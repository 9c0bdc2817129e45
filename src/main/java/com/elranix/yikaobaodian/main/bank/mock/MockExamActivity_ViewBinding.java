// Generated code from Butter Knife. Do not modify!
package com.elranix.yikaobaodian.main.bank.mock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.elranix.yikaobaodian.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires MockExamActivity's back icon, title and list fields to views found by id, and releases
 * them on unbind.
 */
public class MockExamActivity_ViewBinding implements Unbinder {
  private MockExamActivity target;

  @UiThread
  public MockExamActivity_ViewBinding(MockExamActivity target) {
    // Uses the decor view as root, so it works only after setContentView has attached the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockExamActivity_ViewBinding(MockExamActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent or the view is not the
    // expected class.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.mockExam = Utils.findRequiredViewAsType(source, R.id.rv_mock, "field 'mockExam'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockExamActivity target = this.target;
    // Guards against double unbinding, because target is nulled before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mockExam = null;
  }
}
