/*
 * Lists the user's addresses and lets each row be edited, deleted after a confirm dialog, or made
 * the default. The adapter serves as the view for an AddressManagerPresenter it creates itself.
 * Row clicks record CurrentPosition and call the presenter, and MVPSuccess then updates the list
 * and the default marker for that position. defaultPosition is taken from is_default when data
 * arrives and otherwise moves only on a server success. Edit opens AddAddressActivity with the
 * address id and type 2.
 */
package com.priderio.goodproduct.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.acitivity.AddAddressActivity;
import com.priderio.goodproduct.bean.AddressListBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.AddressManagerPresenter;
import com.priderio.goodproduct.util.MyLog;

import java.util.List;

/**
 * 地址管理适配器
 */

public class AddressManageAdapter extends BaseAdapter<AddressManageAdapter.ViewHolder> implements MvpCommonActivityView {
    private final String TAG = "AddressManageAdapter";
    private Context context;
    private List<AddressListBean> mDataList;
    /**
     * Attached to this adapter as its view, so results of its calls arrive in MVPSuccess and
     * MVPFail.
     */
    AddressManagerPresenter presenter;
    /**
     * Position of the row drawn as default (-1 for none); only one row shows the selected icon at
     * a time.
     */
    private int defaultPosition = -1;
    /**
     * Row of the last delete or default click; MVPSuccess applies its result to whatever row this
     * holds when the reply arrives.
     */
    private int CurrentPosition = 0;
    /**
     * Set once a default marker is clicked and not reset in this class; from then on binding no
     * longer takes the marker from the beans' is_default.
     */
    private Boolean isClick = false;

    public AddressManageAdapter(Context context) {
        super(context);
        this.context = context;
        presenter = new AddressManagerPresenter(this);
        presenter.attach(context);
    }

    @Override
    public void notifyDataSetChanged(Object bean) {
        mDataList = (List<AddressListBean>) bean;
        // The marked row comes from the is_default flags before any row is drawn.
        defaultPosition = -1;
        // If several rows have is_default 1, the last one wins; for example, flags [0,1,1] give
        // defaultPosition 2.
        for (int i = 0; mDataList != null && i < mDataList.size(); i++) {
            if (mDataList.get(i).getIs_default() == 1) defaultPosition = i;
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_manage_address, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MyLog.i(TAG, "position=" + position);
        // Until a marker is clicked, binding any row flagged default also moves the marker to it.
        if (!isClick && mDataList.get(position).getIs_default() == 1) {
            MyLog.i(TAG, "getIs_default=" + position);
            defaultPosition = position;
        }
        MyLog.i(TAG, "isDefualtAddress=" + defaultPosition);
        if (defaultPosition == position) {
            holder.ivManageDefualt.setImageResource(R.drawable.xzdz);
        } else {
            holder.ivManageDefualt.setImageResource(R.drawable.wxzdz);
        }
        holder.tvManageName.setText(mDataList.get(position).getRealname());
        // The full address is the plain concatenation of province, city, area, street and detail,
        // with no separators.
        holder.tvManageDetails.setText(mDataList.get(position).getProvince() + mDataList.get(position).getCity() + mDataList.get(position).getArea() + mDataList.get(position).getStreet() + mDataList.get(position).getAddress());
        holder.tvManagePhone.setText(mDataList.get(position).getMobile());
        holder.tvManageAddressDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CurrentPosition = position;
                // Type 2 gives the dialog its delete icon and text; its confirm button sends the
                // delete for this id.
                showDialogs(context, 2, mDataList.get(position).getId());
            }
        });

        holder.tvManageAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id goes as a string extra and type 2 as an int extra.
                context.startActivity(new Intent(context, AddAddressActivity.class)
                        .putExtra("id", mDataList.get(position).getId() + "")
                        .putExtra("type", 2));
            }
        });

        holder.ivManageDefualt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The marker moves only once the server has set the default (MVPSuccess type 0).
                isClick = true;
                CurrentPosition = position;
                presenter.setDefaultAddress(context, mDataList.get(position).getId() + "");
            }
        });

    }


    @Override
    public void MVPSuccess(int type, Object o) {
        // Type 0 is the set-default reply and type 1 the delete reply; other types change nothing.
        if (type == 0) {
            defaultPosition = CurrentPosition;
            notifyDataSetChanged();
        } else if (type == 1) {
            mDataList.remove(CurrentPosition);
            // Removing a row above the marker shifts the marker up by one: with the default at 3,
            // deleting row 1 gives default 2. Deleting the marked row itself leaves no marker.
            if (CurrentPosition < defaultPosition) defaultPosition--;
            else if (CurrentPosition == defaultPosition) defaultPosition = -1;
            notifyDataSetChanged();
        }
    }

    @Override
    public void MVPFail(String object) {
    }

    /**
     * Shows a confirm dialog whose icon and text depend on type: 1 for quit, 2 for delete address,
     * and anything else for not saved. Only the confirm button acts, and it asks the presenter to
     * delete id whatever the type.
     */
    public void showDialogs(Context context, int type, int id) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        // The dialog is new here, so it is always shown; its content view is set right after.
        if (!dialog.isShowing())
            dialog.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
        dialog.setContentView(view);
        TextView cancel = view.findViewById(R.id.btnExitLoginCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });
        TextView btnExitLoginSure = view.findViewById(R.id.btnExitLoginSure);
        btnExitLoginSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                presenter.setDeleteAddress(context, "" + id);
            }
        });
        ImageView type_show = view.findViewById(R.id.ivExitLogin);
        TextView text = view.findViewById(R.id.tv_update_app_context);
        if (type == 1) {
            type_show.setImageResource(R.drawable.ic_my_quit_nor);
            text.setText(context.getString(R.string.exit_id));
        } else if (type == 2) {
            type_show.setImageResource(R.drawable.dialog_del);
            text.setText(context.getString(R.string.delete_address));
        } else {
            type_show.setImageResource(R.drawable.dialog_save);
            text.setText(context.getString(R.string.no_save));
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvManageName)
        TextView tvManageName;
        @BindView(R.id.tvManageDetails)
        TextView tvManageDetails;
        @BindView(R.id.tvManagePhone)
        TextView tvManagePhone;
        @BindView(R.id.ivManageDefualt)
        ImageView ivManageDefualt;
        @BindView(R.id.tvManageAddressDelete)
        TextView tvManageAddressDelete;
        @BindView(R.id.tvManageAddressEdit)
        TextView tvManageAddressEdit;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
