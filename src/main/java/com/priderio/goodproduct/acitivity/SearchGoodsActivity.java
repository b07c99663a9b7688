/*
 * Runs the search entry screen. It shows recent keywords from SharedPreferences and hot keywords
 * fetched from a server, each as clickable chips in two FlowLayouts. A search can come from the
 * keyboard's search action, the search button or any chip, and always goes through interSearch.
 * interSearch saves the keyword into a comma-separated history string and opens
 * SearchResultActivity with request code 6. When that activity returns result 1, the recent chips
 * are rebuilt from storage and the input is cleared. doBusiness loads the history first and then
 * starts the hot-keyword request, whose callback adds the hot chips.
 */
package com.priderio.goodproduct.acitivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.util.CommonUtil;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.SyncHttpTask;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.FlowLayout;
import com.priderio.goodproduct.view.SearchEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索页面
 */
public class SearchGoodsActivity extends BaseActivity implements View.OnClickListener {


  private Context context = this;
  private static String TAG = "SEARCHGOODSACTIVITY";
  private String[] mVals;

  private LayoutInflater mInflater;
  /**
   * Read from the launching intent and passed unchanged to the result screen.
   */
  private int searchType = 0;


  /**
   * Limits how many recent chips are displayed; the stored history itself is never trimmed.
   */
  private final int nearSearchNum = 20;//储存最近的搜索记录条数
  private String[] mValsNear;
  @BindView(R.id.ivFg3ClearSearch)
  ImageView ivFg3ClearSearch;
  @BindView(R.id.tvFg3Search)
  TextView tvFg3Search;
  @BindView(R.id.etFg3Search)
  SearchEditText etFg3Search;
  @BindView(R.id.rlNear)
  RelativeLayout rlNear;
  @BindView(R.id.FlowlayoutNear)
  FlowLayout mFlowlayoutNear;
  @BindView(R.id.FlowlayoutHot)
  FlowLayout mFlowlayoutHot;

  @Override
  public int getChildView() {
    return R.layout.activity_search_good;
  }
  /**
   * Holds the last keyword taken from the input box; chip clicks pass their own text instead.
   */
  private String reKey="";

  @Override
  public void initParms(Bundle parms) {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initData(Context context) {
    // Defaults to 0 when the launching intent has no "searchType" extra.
    searchType = getIntent().getIntExtra("searchType",0);
    mInflater = LayoutInflater.from(this.context);
  }

  @Override
  public void setListener(Context context) {
    tvFg3Search.setOnClickListener(this);
    ivFg3ClearSearch.setOnClickListener(this);
    //软键盘搜索事件监听
    etFg3Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed by returning true. Other editor actions
        // return false, so the default handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          //隐藏键盘
          MyLog.i(TAG, "");
          ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
              getCurrentFocus().getWindowToken(),
              InputMethodManager.HIDE_NOT_ALWAYS);
          reKey=etFg3Search.getText().toString().trim();
          interSearch(reKey);

          return true;
        }
        return false;
      }
    });
  }

  @Override
  public void widgetClick(View v) {
    switch (v.getId()) {
      case R.id.tvFg3Search:
        reKey=etFg3Search.getText().toString().trim();
        interSearch(reKey);
        break;
      case R.id.ivFg3ClearSearch:
        // Select value 2 chooses the clear-history icon and text in the shared dialog layout.
        showLogoutDialogs(context,2);
        break;

    }
  }

  /**
   * 返回键：隐藏软键盘并关闭页面
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the first back key-down is handled, not auto-repeats. The keyboard is hidden before
    // finishing so it does not stay on screen.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      CommonUtil.hideSoftInput(context, etFg3Search);
      finish();
      MyLog.i(TAG, "onKeyDown");
    }
    return false;
  }


  @Override
  public void doBusiness(Context mContext) {
    etFg3Search.setHint(getString(R.string.search_text_hint));
    // The history is read before the network request starts, so recent chips can appear before any
    // hot ones.
    initAutoComplete("history");
    getDataFromServise();
  }

  /*
 搜索最近 显示框 标签内容
  */
  private void initDataNear() {
    // Clearing first lets initAutoComplete rebuild the list after a search without duplicating
    // chips.
    mFlowlayoutNear.removeAllViews();

    for (int m = 0; m < mValsNear.length; m++) {

      TextView vNear =
          (TextView) mInflater.inflate(R.layout.tflowlayout_v, mFlowlayoutNear, false);
      vNear.setClickable(true);
      vNear.setText(mValsNear[m]);
      mFlowlayoutNear.addView(vNear);
      //点击 搜索事件
      final int mNear = m;
      vNear.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          interSearch(mValsNear[mNear]);

        }
      });
    }
  }

  /**
   * 显示对话框
   */
  public void showLogoutDialogs(Context context,final int select) {
    // The dialog is shown before its content is set. Whatever the select value, the confirm button
    // cancels the dialog and clears the history; select only changes the icon and message.
    final Dialog dialog = new Dialog(context, R.style.MyDialog);
    if (!dialog.isShowing()) {
      dialog.show();
    }
    View inflateView = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
    dialog.setContentView(inflateView);
    TextView btnExitLoginCancel = (TextView) inflateView.findViewById(R.id.btnExitLoginCancel);
    btnExitLoginCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (dialog.isShowing()) {
          dialog.cancel();
        }
      }
    });
    TextView btnExitLoginSure = (TextView) inflateView.findViewById(R.id.btnExitLoginSure);
    btnExitLoginSure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if (dialog.isShowing()) {
          dialog.cancel();
        }
        clearHistory();
      }
    });
    ImageView ivExitLogin = (ImageView) inflateView.findViewById(R.id.ivExitLogin);
    TextView tvUpdateAppContext = (TextView) inflateView.findViewById(R.id.tv_update_app_context);
    if (select == 1) {
      ivExitLogin.setImageResource(R.drawable.ic_my_quit_nor);
      tvUpdateAppContext.setText(context.getString(R.string.exit_id));
    }else if(select == 2){
      ivExitLogin.setImageResource(R.drawable.dialog_del);
      tvUpdateAppContext.setText(context.getString(R.string.clear_hostory_search));
    }else {
      ivExitLogin.setImageResource(R.drawable.dialog_save);
      tvUpdateAppContext.setText(context.getString(R.string.no_save));
    }
  }

  /*
   搜索最热 显示框 标签内容
    */
  private void initDataHot() {

    // The hot layout is not cleared, so each successful response appends another set of chips.
    for (int m = 0; m < mVals.length; m++) {
      MyLog.i(TAG, "m=" + m);
      TextView vHot = (TextView) mInflater.inflate(R.layout.tflowlayout_v, mFlowlayoutHot, false);
      vHot.setClickable(true);
      vHot.setText(mVals[m]);
      mFlowlayoutHot.addView(vHot);
      //点击 搜索事件
      final int mHot = m;
      vHot.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          interSearch(mVals[mHot]);
        }
      });

    }

  }

  /*
  点击进入 搜索界面
   */
  void interSearch(String reKey){
    MyLog.i(TAG, "reKey" + reKey);
    if (!TextUtils.isEmpty(reKey)) {
      saveHistory("history", reKey);
      Intent intent = new Intent(context, SearchResultActivity.class);
      intent.putExtra("keyword", reKey);
      intent.putExtra("searchType",searchType);
      // Request code 6 is the one onActivityResult checks, so the history is refreshed only after
      // returning from this screen.
      startActivityForResult(intent , 6);

    } else {
      Tools.showToast(context,"请输入关键词");
    }


  }

  /**
   * 保存搜索词
   */
  private void saveHistory(String field, String text) {
    SharedPreferences sp =  context.getSharedPreferences("keyWords", MODE_PRIVATE);  //MODE_PRIVATE 为可读写
    //取得所有的搜索词
    String longhistory = sp.getString(field, "");

    // Putting a comma in front lets the first entry match as well. With the history "shoes,bag,",
    // the text "bag" matches ",bag," and nothing is written, while "hat" gives "hat,shoes,bag,". A
    // repeated word keeps its old place instead of moving to the front.
    if (!("," + longhistory).contains("," + text + ",")) {    //如果搜索词库中没有包含本次搜索词
      StringBuilder sb = new StringBuilder(longhistory);
      sb.insert(0, text + ",");   //将搜索词插入sb的第一位

      // commit writes the change synchronously, so initAutoComplete read right afterwards sees the
      // new history.
      sp.edit().putString(field, sb.toString()).commit();    //提交
    }

  }


  /**
   * 清空搜索历史
   */
  private void clearHistory() {
    SharedPreferences sp =  context.getSharedPreferences("keyWords", MODE_PRIVATE);  //MODE_PRIVATE 为可读写
    // The stored string is emptied, so the next initAutoComplete also hides the recent section.
    sp.edit().putString("history", "").commit();
    rlNear.setVisibility(View.GONE);
    mFlowlayoutNear.setVisibility(View.GONE);
  }

  /**
   * 初始化自动补全
   */
  private void initAutoComplete(String field) {
    SharedPreferences sp = context.getSharedPreferences("keyWords", MODE_PRIVATE);
    //保存的关键词 中间以，分割 得到 关键词 字符串
    String longhistory = sp.getString(field, "");
    //然后分割成 字符串 数组
    String[] words = longhistory.split(",");

    mValsNear = new String[words.length];
    mValsNear = words;
    // Newest words come first because saveHistory prepends, so 25 stored words keep the 20 most
    // recent.
    if (mValsNear.length > nearSearchNum) {
      String[] disHistoryMax = new String[nearSearchNum];
      System.arraycopy(mValsNear, 0, disHistoryMax, 0, nearSearchNum);
      mValsNear = disHistoryMax;
    }
    // Visibility depends on the raw string; when it is empty, the single blank chip built from the
    // split stays hidden.
    if (!longhistory.equals("")) {
      mFlowlayoutNear.setVisibility(View.VISIBLE);
      rlNear.setVisibility(View.VISIBLE);
    } else {
      mFlowlayoutNear.setVisibility(View.GONE);
      rlNear.setVisibility(View.GONE);
    }
    initDataNear();
  }


  public void getDataFromServise() {

    // The request is sent with an empty parameter map.
    HashMap<String, Object> params = new HashMap<String, Object>();

    MyLog.i(TAG, "params=" + params.toString());
    new SyncHttpTask().doPostTask(context, "https://api.shop.example/common/search", params, new SyncHttpTask.CallBack() {
      @Override
      public void success(String response) {
        MyLog.i(TAG, "response=" + response.toString());
        try {
          JSONObject jsonobjext = new JSONObject(response);
          if (jsonobjext != null) {
            int status = jsonobjext.getInt("status");
            if (status == 0) {
              // getString returns an array's JSON text, so this skips only an empty string. An
              // empty array makes mVals zero-length, and no chips are added.
              if (!jsonobjext.getString("data").equals("")) {
                JSONArray jsonArray = jsonobjext.getJSONArray("data");
                mVals = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                  JSONObject jsonItem = (JSONObject) jsonArray.opt(i);
                  mVals[i] = jsonItem.getString("name");
                }
                initDataHot();
              }
            }
          }

        } catch (JSONException e) {
          e.printStackTrace();
        } catch (Exception e) {
          MyLog.i(TAG, "Exception");
        }
      }

      @Override
      public void failure(String result) {
        Tools.showToast(context,getString(R.string.requst_fail));
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    MyLog.i(TAG, "requestCode=" + requestCode + "+resultCode=" + resultCode);
    // Any other request code or result code leaves the history chips and the input text unchanged.
    if (requestCode == 6 && resultCode == 1) {
      initAutoComplete("history");
      etFg3Search.setText("");
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Pairs with the onPause call below to mark this screen's Umeng session.
    MobclickAgent.onResume(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

}
