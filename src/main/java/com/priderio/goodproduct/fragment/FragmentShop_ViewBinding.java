/*
 * Connects a FragmentShop to its inflated layout. The constructor looks up seventeen views in
 * source by resource id, casts each one to its widget type and stores it in the fragment's
 * matching field. unbind later nulls those same fields. Between the two calls the instance holds
 * the fragment in target, and that reference also shows whether the bindings are still live. Both
 * methods are marked for the UI thread, and an overriding unbind must call this one.
 */
package com.priderio.goodproduct.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;

public class FragmentShop_ViewBinding implements Unbinder {
  private FragmentShop target;

  /**
   * Every lookup is required. If the layout lacks any of these ids, or holds a different widget
   * type under one, this constructor throws instead of leaving a field null; the quoted text names
   * the field in that error.
   */
  @UiThread
  public FragmentShop_ViewBinding(FragmentShop target, View source) {
    this.target = target;

    target.idTvTotalCountJiesuan = Utils.findRequiredViewAsType(source, R.id.id_tv_totalCount_jiesuan, "field 'idTvTotalCountJiesuan'", TextView.class);
    target.idTvCartTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_cart_title, "field 'idTvCartTitle'", TextView.class);
    target.idRlHead = Utils.findRequiredViewAsType(source, R.id.id_rl_head, "field 'idRlHead'", RelativeLayout.class);
    target.idRlCartIsEmptyImage = Utils.findRequiredViewAsType(source, R.id.id_rl_cart_is_empty_image, "field 'idRlCartIsEmptyImage'", ImageView.class);
    target.idRlCartIsEmptyText = Utils.findRequiredViewAsType(source, R.id.id_rl_cart_is_empty_text, "field 'idRlCartIsEmptyText'", TextView.class);
    target.id_rl_cart_is_empty = Utils.findRequiredViewAsType(source, R.id.id_rl_cart_is_empty, "field 'id_rl_cart_is_empty'", RelativeLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.id_elv_listview, "field 'expandableListView'", ExpandableListView.class);
    target.idCbSelectAll = Utils.findRequiredViewAsType(source, R.id.id_cb_select_all, "field 'idCbSelectAll'", CheckBox.class);
    target.idTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_totalPrice, "field 'idTvTotalPrice'", TextView.class);
    target.tvPostPrice = Utils.findRequiredViewAsType(source, R.id.tvPostPrice, "field 'tvPostPrice'", TextView.class);
    target.id_ll_normal_all_state = Utils.findRequiredViewAsType(source, R.id.id_ll_normal_all_state, "field 'id_ll_normal_all_state'", LinearLayout.class);
    target.id_tv_save_star_all = Utils.findRequiredViewAsType(source, R.id.id_tv_save_star_all, "field 'id_tv_save_star_all'", TextView.class);
    target.idTvDeleteAll = Utils.findRequiredViewAsType(source, R.id.id_tv_delete_all, "field 'idTvDeleteAll'", TextView.class);
    target.id_ll_editing_all_state = Utils.findRequiredViewAsType(source, R.id.id_ll_editing_all_state, "field 'id_ll_editing_all_state'", LinearLayout.class);
    target.idRlFoot = Utils.findRequiredViewAsType(source, R.id.id_rl_foot, "field 'idRlFoot'", RelativeLayout.class);
    target.idTvCartManager = Utils.findRequiredViewAsType(source, R.id.idTvCartManager, "field 'idTvCartManager'", TextView.class);
    target.idTvTotalCountDelete = Utils.findRequiredViewAsType(source, R.id.id_tv_totalCount_Delete, "field 'idTvTotalCountDelete'", TextView.class);
  }

  /**
   * Drops the fragment's references to its views so they do not outlive the view; it may run only
   * once for each binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentShop target = this.target;
    // A second call finds target already null and throws, so each bind must be matched by exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this instance stops referring to the fragment and
    // any later unbind fails at the check above.
    this.target = null;

    // Nulls the same seventeen fields the constructor filled, in the same order; a field added to
    // the constructor has to be cleared here too.
    target.idTvTotalCountJiesuan = null;
    target.idTvCartTitle = null;
    target.idRlHead = null;
    target.idRlCartIsEmptyImage = null;
    target.idRlCartIsEmptyText = null;
    target.id_rl_cart_is_empty = null;
    target.expandableListView = null;
    target.idCbSelectAll = null;
    target.idTvTotalPrice = null;
    target.tvPostPrice = null;
    target.id_ll_normal_all_state = null;
    target.id_tv_save_star_all = null;
    target.idTvDeleteAll = null;
    target.id_ll_editing_all_state = null;
    target.idRlFoot = null;
    target.idTvCartManager = null;
    target.idTvTotalCountDelete = null;
  }
}
