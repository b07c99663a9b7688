/*
 * Connects a home-screen fragment to its inflated layout by finding each child view by resource id
 * and storing it in a field of that fragment, and later detaches those references. The constructor
 * does all lookups at once against a single source view, so the fragment's fields are usable only
 * after it returns. The unbind method reverses that work field by field and marks the binding
 * spent, so the pair must be called as construct once, then unbind once. The only state shared
 * between the two methods is the reference to the fragment being bound.
 */
package com.priderio.goodproduct.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.LoopViewPager;
import com.priderio.goodproduct.view.SwipeRefreshLayoutCompat;
import com.priderio.goodproduct.view.wheelview.RoundImageLunboView;

/**
 * Implements the Unbinder contract so the owner of this object can drop every view reference
 * through one call, without knowing which fields exist. Because it writes straight into the
 * fragment's fields, every field it touches must be visible from this package; making any of them
 * private would stop this class from compiling.
 */
public class FragmentIndex_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound; it is non-null from construction until the first unbind call,
   * and unbind uses a null value here to detect a repeated call.
   */
  private FragmentIndex target;

  /**
   * Takes the fragment and the root view that contains all the ids below, normally the view the
   * fragment inflated. Each lookup searches only inside source, so passing a different or partial
   * root makes the first missing id fail the whole constructor, leaving the fields set so far
   * assigned and the rest untouched.
   */
  public FragmentIndex_ViewBinding(FragmentIndex target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the view with the given id under source and casts it
    // to the class passed last. If the id is absent or the view has another type it throws, and
    // the quoted text is used only in that error message, naming the field rather than the id so
    // the failure points at the fragment code.
    target.tvIndexType = Utils.findRequiredViewAsType(source, R.id.tvIndexType, "field 'tvIndexType'", TextView.class);
    target.tvIndexSearch = Utils.findRequiredViewAsType(source, R.id.tvIndexSearch, "field 'tvIndexSearch'", TextView.class);
    target.tvIndexMessage = Utils.findRequiredViewAsType(source, R.id.tvIndexMessage, "field 'tvIndexMessage'", TextView.class);
    // These three lookups expect LinearLayout containers, so the layout must declare these ids on
    // a LinearLayout or a subclass; a plain View or another ViewGroup under the same id fails the
    // cast at bind time, not later.
    target.manufacturers = Utils.findRequiredViewAsType(source, R.id.manufacturers, "field 'manufacturers'", LinearLayout.class);
    target.sevenDayReturn = Utils.findRequiredViewAsType(source, R.id.sevenDayReturn, "field 'sevenDayReturn'", LinearLayout.class);
    target.allPlatform = Utils.findRequiredViewAsType(source, R.id.allPlatform, "field 'allPlatform'", LinearLayout.class);
    // The last argument decides the required class, so swapping the widget in the layout for
    // anything that is not a LoopViewPager breaks binding even if the id stays the same.
    target.mLoopViewPager = Utils.findRequiredViewAsType(source, R.id.mLoopViewPager, "field 'mLoopViewPager'", LoopViewPager.class);
    // The resource id and the field name differ here: the layout uses refresh_layout while the
    // fragment field is refreshLayout. If this view were missing, the exception text would name
    // 'refreshLayout', so search the layout for refresh_layout, not for the field name.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayoutCompat.class);
    target.llviewpagerIndex = Utils.findRequiredViewAsType(source, R.id.llviewpagerIndex, "field 'llviewpagerIndex'", LinearLayout.class);
    // Same id-versus-field split as above: the layout id is marquee_view and the fragment field is
    // marqueeView, and the view must be a ViewFlipper or a subclass of it.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", ViewFlipper.class);
    // Several views in this file are bound as RoundImageLunboView; each such id in the layout must
    // hold that class or a subclass, or the cast check fails for the named field.
    target.rlvIndexAdv = Utils.findRequiredViewAsType(source, R.id.rlvIndexAdv, "field 'rlvIndexAdv'", RoundImageLunboView.class);
    // From here the fields come in repeating groups of a title, an intro text, and several image
    // plus text pairs. Field names and ids match exactly letter for letter, including spelling and
    // capitals, so renaming either side alone breaks the lookup.
    target.TvIndexDefualtTitleOne = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtTitleOne, "field 'TvIndexDefualtTitleOne'", TextView.class);
    target.TvIndexDefualtIntroOne = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtIntroOne, "field 'TvIndexDefualtIntroOne'", TextView.class);
    // Within each group the image view and its text views are separate lookups; nothing here ties
    // them together, so adding a new item means adding one line per view, both here and in unbind.
    target.ivIndexDefualtIntroOneValueOne = Utils.findRequiredViewAsType(source, R.id.ivIndexDefualtIntroOneValueOne, "field 'ivIndexDefualtIntroOneValueOne'", ImageView.class);
    target.TvIndexDefualtIntroOneValueTypeOne = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtIntroOneValueTypeOne, "field 'TvIndexDefualtIntroOneValueTypeOne'", TextView.class);
    target.TvIndexDefualtIntroOneValueTypePriceOne = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtIntroOneValueTypePriceOne, "field 'TvIndexDefualtIntroOneValueTypePriceOne'", TextView.class);
    target.ivIndexDefualtIntroOneValueTwo = Utils.findRequiredViewAsType(source, R.id.ivIndexDefualtIntroOneValueTwo, "field 'ivIndexDefualtIntroOneValueTwo'", ImageView.class);
    target.TvIndexDefualtIntroOneValueTypeTwo = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtIntroOneValueTypeTwo, "field 'TvIndexDefualtIntroOneValueTypeTwo'", TextView.class);
    target.TvIndexDefualtIntroOneValueTypePriceTwo = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtIntroOneValueTypePriceTwo, "field 'TvIndexDefualtIntroOneValueTypePriceTwo'", TextView.class);
    target.TvIndexDefualtTitleTwo = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtTitleTwo, "field 'TvIndexDefualtTitleTwo'", TextView.class);
    target.TvIndexDefualtIntroTwo = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtIntroTwo, "field 'TvIndexDefualtIntroTwo'", TextView.class);
    target.ivIndexDefualtIntroTwoValueOne = Utils.findRequiredViewAsType(source, R.id.ivIndexDefualtIntroTwoValueOne, "field 'ivIndexDefualtIntroTwoValueOne'", ImageView.class);
    target.TvIndexDefualtIntroTwoValueTypeOne = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtIntroTwoValueTypeOne, "field 'TvIndexDefualtIntroTwoValueTypeOne'", TextView.class);
    target.TvIndexDefualtIntroTwoValueTypePriceOne = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtIntroTwoValueTypePriceOne, "field 'TvIndexDefualtIntroTwoValueTypePriceOne'", TextView.class);
    target.ivIndexDefualtIntroTwoValueTwo = Utils.findRequiredViewAsType(source, R.id.ivIndexDefualtIntroTwoValueTwo, "field 'ivIndexDefualtIntroTwoValueTwo'", ImageView.class);
    target.TvIndexDefualtIntroTwoValueTypeTwo = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtIntroTwoValueTypeTwo, "field 'TvIndexDefualtIntroTwoValueTypeTwo'", TextView.class);
    target.TvIndexDefualtIntroTwoValueTypePriceTwo = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtIntroTwoValueTypePriceTwo, "field 'TvIndexDefualtIntroTwoValueTypePriceTwo'", TextView.class);
    // This group starts with fields whose names begin in lower case, unlike the groups above; the
    // lookup treats the name only as error text and the id must still match the layout exactly.
    target.tvjuhuasuantitle = Utils.findRequiredViewAsType(source, R.id.tvjuhuasuantitle, "field 'tvjuhuasuantitle'", TextView.class);
    target.tvjuhuasuanintro = Utils.findRequiredViewAsType(source, R.id.tvjuhuasuanintro, "field 'tvjuhuasuanintro'", TextView.class);
    target.ivIndexDefualtJuhuisuanValueOne = Utils.findRequiredViewAsType(source, R.id.ivIndexDefualtJuhuisuanValueOne, "field 'ivIndexDefualtJuhuisuanValueOne'", ImageView.class);
    target.TvIndexDefualtJuhuisuanValueTypeOne = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtJuhuisuanValueTypeOne, "field 'TvIndexDefualtJuhuisuanValueTypeOne'", TextView.class);
    target.TvIndexDefualtJuhuisuanValueTypePriceOne = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtJuhuisuanValueTypePriceOne, "field 'TvIndexDefualtJuhuisuanValueTypePriceOne'", TextView.class);
    target.ivIndexDefualtJuhuisuanValueTwo = Utils.findRequiredViewAsType(source, R.id.ivIndexDefualtJuhuisuanValueTwo, "field 'ivIndexDefualtJuhuisuanValueTwo'", ImageView.class);
    target.TvIndexDefualtJuhuisuanValueTypeTwo = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtJuhuisuanValueTypeTwo, "field 'TvIndexDefualtJuhuisuanValueTypeTwo'", TextView.class);
    target.TvIndexDefualtJuhuisuanValueTypePriceTwo = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtJuhuisuanValueTypePriceTwo, "field 'TvIndexDefualtJuhuisuanValueTypePriceTwo'", TextView.class);
    target.ivIndexDefualtJuhuisuanValueThree = Utils.findRequiredViewAsType(source, R.id.ivIndexDefualtJuhuisuanValueThree, "field 'ivIndexDefualtJuhuisuanValueThree'", ImageView.class);
    target.TvIndexDefualtJuhuisuanValueTypeThree = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtJuhuisuanValueTypeThree, "field 'TvIndexDefualtJuhuisuanValueTypeThree'", TextView.class);
    target.TvIndexDefualtJuhuisuanValueTypePriceThree = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtJuhuisuanValueTypePriceThree, "field 'TvIndexDefualtJuhuisuanValueTypePriceThree'", TextView.class);
    // The fourth item of this group uses a lower-case suffix in both id and field name; both must
    // keep that exact spelling for the lookup and the assignment to line up.
    target.ivIndexDefualtJuhuisuanValuefour = Utils.findRequiredViewAsType(source, R.id.ivIndexDefualtJuhuisuanValuefour, "field 'ivIndexDefualtJuhuisuanValuefour'", ImageView.class);
    target.TvIndexDefualtJuhuisuanValueTypefour = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtJuhuisuanValueTypefour, "field 'TvIndexDefualtJuhuisuanValueTypefour'", TextView.class);
    target.TvIndexDefualtJuhuisuanValueTypePricefour = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtJuhuisuanValueTypePricefour, "field 'TvIndexDefualtJuhuisuanValueTypePricefour'", TextView.class);
    // This group has an image and one text per item and no price text, so it binds two views per
    // item where the earlier groups bind three.
    target.TvIndexDefualtTitleFour = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtTitleFour, "field 'TvIndexDefualtTitleFour'", TextView.class);
    target.TvIndexDefualtIntroFour = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtIntroFour, "field 'TvIndexDefualtIntroFour'", TextView.class);
    target.ivIndexDefualtIntroFourValueOne = Utils.findRequiredViewAsType(source, R.id.ivIndexDefualtIntroFourValueOne, "field 'ivIndexDefualtIntroFourValueOne'", ImageView.class);
    target.TvIndexDefualtIntroFourValueTypeOne = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtIntroFourValueTypeOne, "field 'TvIndexDefualtIntroFourValueTypeOne'", TextView.class);
    target.ivIndexDefualtIntroFourValueTwo = Utils.findRequiredViewAsType(source, R.id.ivIndexDefualtIntroFourValueTwo, "field 'ivIndexDefualtIntroFourValueTwo'", ImageView.class);
    target.TvIndexDefualtIntroFourValueTypeTwo = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtIntroFourValueTypeTwo, "field 'TvIndexDefualtIntroFourValueTypeTwo'", TextView.class);
    target.TvIndexDefualtTitleFive = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtTitleFive, "field 'TvIndexDefualtTitleFive'", TextView.class);
    target.TvIndexDefualtIntroFive = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtIntroFive, "field 'TvIndexDefualtIntroFive'", TextView.class);
    target.ivIndexDefualtIntroFiveValueOne = Utils.findRequiredViewAsType(source, R.id.ivIndexDefualtIntroFiveValueOne, "field 'ivIndexDefualtIntroFiveValueOne'", ImageView.class);
    target.TvIndexDefualtIntroFiveValueTypeOne = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtIntroFiveValueTypeOne, "field 'TvIndexDefualtIntroFiveValueTypeOne'", TextView.class);
    // The next group has no title or intro lookup of its own, only image and text pairs for each
    // of its four items.
    target.ivIndexDefualtSixValueOne = Utils.findRequiredViewAsType(source, R.id.ivIndexDefualtSixValueOne, "field 'ivIndexDefualtSixValueOne'", ImageView.class);
    target.TvIndexDefualtSixValueTypeOne = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtSixValueTypeOne, "field 'TvIndexDefualtSixValueTypeOne'", TextView.class);
    target.ivIndexDefualtSixValueTwo = Utils.findRequiredViewAsType(source, R.id.ivIndexDefualtSixValueTwo, "field 'ivIndexDefualtSixValueTwo'", ImageView.class);
    target.TvIndexDefualtSixValueTypeTwo = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtSixValueTypeTwo, "field 'TvIndexDefualtSixValueTypeTwo'", TextView.class);
    target.ivIndexDefualtSixValueThree = Utils.findRequiredViewAsType(source, R.id.ivIndexDefualtSixValueThree, "field 'ivIndexDefualtSixValueThree'", ImageView.class);
    // This field and its id drop a letter compared with its neighbours; the layout id has the same
    // spelling, so correcting only one side would make this lookup fail at bind time.
    target.TvIndexDefualSixValueTypeThree = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualSixValueTypeThree, "field 'TvIndexDefualSixValueTypeThree'", TextView.class);
    target.ivIndexDefualtSixValuefour = Utils.findRequiredViewAsType(source, R.id.ivIndexDefualtSixValuefour, "field 'ivIndexDefualtSixValuefour'", ImageView.class);
    target.TvIndexDefualtSixValueTypefour = Utils.findRequiredViewAsType(source, R.id.TvIndexDefualtSixValueTypefour, "field 'TvIndexDefualtSixValueTypefour'", TextView.class);
    // Each item in this group pairs a RoundImageLunboView with two text views, so the first lookup
    // of each triple enforces that custom class rather than ImageView.
    target.rivIndexDefualtSevenValueTypeOne = Utils.findRequiredViewAsType(source, R.id.rivIndexDefualtSevenValueTypeOne, "field 'rivIndexDefualtSevenValueTypeOne'", RoundImageLunboView.class);
    target.tvIndexDefualtSevenValueTypeOne = Utils.findRequiredViewAsType(source, R.id.tvIndexDefualtSevenValueTypeOne, "field 'tvIndexDefualtSevenValueTypeOne'", TextView.class);
    target.tvIndexDefualtIntroSevenValueTypeOne = Utils.findRequiredViewAsType(source, R.id.tvIndexDefualtIntroSevenValueTypeOne, "field 'tvIndexDefualtIntroSevenValueTypeOne'", TextView.class);
    target.rivIndexDefualtSevenValueTypeTwo = Utils.findRequiredViewAsType(source, R.id.rivIndexDefualtSevenValueTypeTwo, "field 'rivIndexDefualtSevenValueTypeTwo'", RoundImageLunboView.class);
    target.tvIndexDefualtSevenValueTypeTwo = Utils.findRequiredViewAsType(source, R.id.tvIndexDefualtSevenValueTypeTwo, "field 'tvIndexDefualtSevenValueTypeTwo'", TextView.class);
    target.tvIndexDefualtIntroSevenValueTypeTwo = Utils.findRequiredViewAsType(source, R.id.tvIndexDefualtIntroSevenValueTypeTwo, "field 'tvIndexDefualtIntroSevenValueTypeTwo'", TextView.class);
    target.rivIndexDefualtSevenValueTypeThree = Utils.findRequiredViewAsType(source, R.id.rivIndexDefualtSevenValueTypeThree, "field 'rivIndexDefualtSevenValueTypeThree'", RoundImageLunboView.class);
    target.tvIndexDefualtSevenValueTypeThree = Utils.findRequiredViewAsType(source, R.id.tvIndexDefualtSevenValueTypeThree, "field 'tvIndexDefualtSevenValueTypeThree'", TextView.class);
    target.tvIndexDefualtIntroSevenValueTypeThree = Utils.findRequiredViewAsType(source, R.id.tvIndexDefualtIntroSevenValueTypeThree, "field 'tvIndexDefualtIntroSevenValueTypeThree'", TextView.class);
    // The group below binds a title and intro, three images, and then four title, intro and image
    // triples; the image and text counts differ, so they are not parallel lists by index.
    target.tvIndexHotTitle = Utils.findRequiredViewAsType(source, R.id.tvIndexHotTitle, "field 'tvIndexHotTitle'", TextView.class);
    target.tvIndexHotIntro = Utils.findRequiredViewAsType(source, R.id.tvIndexHotIntro, "field 'tvIndexHotIntro'", TextView.class);
    target.ivIndexHotOne = Utils.findRequiredViewAsType(source, R.id.ivIndexHotOne, "field 'ivIndexHotOne'", ImageView.class);
    target.ivIndexHotTwo = Utils.findRequiredViewAsType(source, R.id.ivIndexHotTwo, "field 'ivIndexHotTwo'", ImageView.class);
    target.ivIndexHotThree = Utils.findRequiredViewAsType(source, R.id.ivIndexHotThree, "field 'ivIndexHotThree'", ImageView.class);
    target.tvIndexHotItemTitleOne = Utils.findRequiredViewAsType(source, R.id.tvIndexHotItemTitleOne, "field 'tvIndexHotItemTitleOne'", TextView.class);
    target.tvIndexHotItemTitleIntro = Utils.findRequiredViewAsType(source, R.id.tvIndexHotItemTitleIntro, "field 'tvIndexHotItemTitleIntro'", TextView.class);
    target.ivIndexHotItemTitleIntro = Utils.findRequiredViewAsType(source, R.id.ivIndexHotItemTitleIntro, "field 'ivIndexHotItemTitleIntro'", ImageView.class);
    target.tvIndexHotItemTitleTwo = Utils.findRequiredViewAsType(source, R.id.tvIndexHotItemTitleTwo, "field 'tvIndexHotItemTitleTwo'", TextView.class);
    target.tvIndexHotItemTitleIntroTwo = Utils.findRequiredViewAsType(source, R.id.tvIndexHotItemTitleIntroTwo, "field 'tvIndexHotItemTitleIntroTwo'", TextView.class);
    target.ivIndexHotItemTitleIntroTwo = Utils.findRequiredViewAsType(source, R.id.ivIndexHotItemTitleIntroTwo, "field 'ivIndexHotItemTitleIntroTwo'", ImageView.class);
    target.tvIndexHotItemTitleThree = Utils.findRequiredViewAsType(source, R.id.tvIndexHotItemTitleThree, "field 'tvIndexHotItemTitleThree'", TextView.class);
    target.tvIndexHotItemTitleIntroThree = Utils.findRequiredViewAsType(source, R.id.tvIndexHotItemTitleIntroThree, "field 'tvIndexHotItemTitleIntroThree'", TextView.class);
    target.ivIndexHotItemTitleIntroThree = Utils.findRequiredViewAsType(source, R.id.ivIndexHotItemTitleIntroThree, "field 'ivIndexHotItemTitleIntroThree'", ImageView.class);
    target.tvIndexHotItemTitleFour = Utils.findRequiredViewAsType(source, R.id.tvIndexHotItemTitleFour, "field 'tvIndexHotItemTitleFour'", TextView.class);
    target.tvIndexHotItemTitleIntroFour = Utils.findRequiredViewAsType(source, R.id.tvIndexHotItemTitleIntroFour, "field 'tvIndexHotItemTitleIntroFour'", TextView.class);
    target.ivIndexHotItemTitleIntroFour = Utils.findRequiredViewAsType(source, R.id.ivIndexHotItemTitleIntroFour, "field 'ivIndexHotItemTitleIntroFour'", ImageView.class);
    // Two RoundImageLunboView images are bound first, followed by their text views and then their
    // price texts, in that order, so the order of lines here does not mirror the on-screen
    // pairing.
    target.rlivIndexBottomOne = Utils.findRequiredViewAsType(source, R.id.rlivIndexBottomOne, "field 'rlivIndexBottomOne'", RoundImageLunboView.class);
    target.rlivIndexBottomTwo = Utils.findRequiredViewAsType(source, R.id.rlivIndexBottomTwo, "field 'rlivIndexBottomTwo'", RoundImageLunboView.class);
    target.tvIndexBottomOne = Utils.findRequiredViewAsType(source, R.id.tvIndexBottomOne, "field 'tvIndexBottomOne'", TextView.class);
    target.tvIndexBottomTwo = Utils.findRequiredViewAsType(source, R.id.tvIndexBottomTwo, "field 'tvIndexBottomTwo'", TextView.class);
    target.tvIndexBottomPriceOne = Utils.findRequiredViewAsType(source, R.id.tvIndexBottomPriceOne, "field 'tvIndexBottomPriceOne'", TextView.class);
    target.tvIndexBottomPriceTwo = Utils.findRequiredViewAsType(source, R.id.tvIndexBottomPriceTwo, "field 'tvIndexBottomPriceTwo'", TextView.class);
    // This is the final lookup; only after it returns is every field of the fragment filled, so
    // code in the fragment must not read these fields before binding completes.
    target.tvFgmeMessage = Utils.findRequiredViewAsType(source, R.id.tvFgmeMessage, "field 'tvFgmeMessage'", TextView.class);
  }

  /**
   * Clears all view references set by the constructor so the fragment stops holding views after
   * its layout is discarded; it must be called at most once per binding.
   */
  @Override
  public void unbind() {
    // Copied into a local first so the field can be cleared before the fields are nulled, while
    // the local copy still lets each assignment below reach the fragment.
    FragmentIndex target = this.target;
    // A second call finds the field already null and throws rather than silently doing nothing, so
    // callers must guard against unbinding twice, for example when cleanup can run from more than
    // one path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field here, before the loop of nulls, ensures any later unbind call fails fast
    // even though the fragment's own fields are still being reset below.
    this.target = null;

    // Each line below sets back to null one field that the constructor assigned, in the same
    // order. Any field added to the constructor needs a matching line here, or the fragment keeps
    // a reference to a discarded view after unbind.
    target.tvIndexType = null;
    target.tvIndexSearch = null;
    target.tvIndexMessage = null;
    target.manufacturers = null;
    target.sevenDayReturn = null;
    target.allPlatform = null;
    target.mLoopViewPager = null;
    target.refreshLayout = null;
    target.llviewpagerIndex = null;
    target.marqueeView = null;
    target.rlvIndexAdv = null;
    target.TvIndexDefualtTitleOne = null;
    target.TvIndexDefualtIntroOne = null;
    target.ivIndexDefualtIntroOneValueOne = null;
    target.TvIndexDefualtIntroOneValueTypeOne = null;
    target.TvIndexDefualtIntroOneValueTypePriceOne = null;
    target.ivIndexDefualtIntroOneValueTwo = null;
    target.TvIndexDefualtIntroOneValueTypeTwo = null;
    target.TvIndexDefualtIntroOneValueTypePriceTwo = null;
    target.TvIndexDefualtTitleTwo = null;
    target.TvIndexDefualtIntroTwo = null;
    target.ivIndexDefualtIntroTwoValueOne = null;
    target.TvIndexDefualtIntroTwoValueTypeOne = null;
    target.TvIndexDefualtIntroTwoValueTypePriceOne = null;
    target.ivIndexDefualtIntroTwoValueTwo = null;
    target.TvIndexDefualtIntroTwoValueTypeTwo = null;
    target.TvIndexDefualtIntroTwoValueTypePriceTwo = null;
    target.tvjuhuasuantitle = null;
    target.tvjuhuasuanintro = null;
    target.ivIndexDefualtJuhuisuanValueOne = null;
    target.TvIndexDefualtJuhuisuanValueTypeOne = null;
    target.TvIndexDefualtJuhuisuanValueTypePriceOne = null;
    target.ivIndexDefualtJuhuisuanValueTwo = null;
    target.TvIndexDefualtJuhuisuanValueTypeTwo = null;
    target.TvIndexDefualtJuhuisuanValueTypePriceTwo = null;
    target.ivIndexDefualtJuhuisuanValueThree = null;
    target.TvIndexDefualtJuhuisuanValueTypeThree = null;
    target.TvIndexDefualtJuhuisuanValueTypePriceThree = null;
    target.ivIndexDefualtJuhuisuanValuefour = null;
    target.TvIndexDefualtJuhuisuanValueTypefour = null;
    target.TvIndexDefualtJuhuisuanValueTypePricefour = null;
    target.TvIndexDefualtTitleFour = null;
    target.TvIndexDefualtIntroFour = null;
    target.ivIndexDefualtIntroFourValueOne = null;
    target.TvIndexDefualtIntroFourValueTypeOne = null;
    target.ivIndexDefualtIntroFourValueTwo = null;
    target.TvIndexDefualtIntroFourValueTypeTwo = null;
    target.TvIndexDefualtTitleFive = null;
    target.TvIndexDefualtIntroFive = null;
    target.ivIndexDefualtIntroFiveValueOne = null;
    target.TvIndexDefualtIntroFiveValueTypeOne = null;
    target.ivIndexDefualtSixValueOne = null;
    target.TvIndexDefualtSixValueTypeOne = null;
    target.ivIndexDefualtSixValueTwo = null;
    target.TvIndexDefualtSixValueTypeTwo = null;
    target.ivIndexDefualtSixValueThree = null;
    target.TvIndexDefualSixValueTypeThree = null;
    target.ivIndexDefualtSixValuefour = null;
    target.TvIndexDefualtSixValueTypefour = null;
    target.rivIndexDefualtSevenValueTypeOne = null;
    target.tvIndexDefualtSevenValueTypeOne = null;
    target.tvIndexDefualtIntroSevenValueTypeOne = null;
    target.rivIndexDefualtSevenValueTypeTwo = null;
    target.tvIndexDefualtSevenValueTypeTwo = null;
    target.tvIndexDefualtIntroSevenValueTypeTwo = null;
    target.rivIndexDefualtSevenValueTypeThree = null;
    target.tvIndexDefualtSevenValueTypeThree = null;
    target.tvIndexDefualtIntroSevenValueTypeThree = null;
    target.tvIndexHotTitle = null;
    target.tvIndexHotIntro = null;
    target.ivIndexHotOne = null;
    target.ivIndexHotTwo = null;
    target.ivIndexHotThree = null;
    target.tvIndexHotItemTitleOne = null;
    target.tvIndexHotItemTitleIntro = null;
    target.ivIndexHotItemTitleIntro = null;
    target.tvIndexHotItemTitleTwo = null;
    target.tvIndexHotItemTitleIntroTwo = null;
    target.ivIndexHotItemTitleIntroTwo = null;
    target.tvIndexHotItemTitleThree = null;
    target.tvIndexHotItemTitleIntroThree = null;
    target.ivIndexHotItemTitleIntroThree = null;
    target.tvIndexHotItemTitleFour = null;
    target.tvIndexHotItemTitleIntroFour = null;
    target.ivIndexHotItemTitleIntroFour = null;
    target.rlivIndexBottomOne = null;
    target.rlivIndexBottomTwo = null;
    target.tvIndexBottomOne = null;
    target.tvIndexBottomTwo = null;
    target.tvIndexBottomPriceOne = null;
    target.tvIndexBottomPriceTwo = null;
    // The last reset pairs with the constructor's final lookup; after this line the fragment's
    // bound fields are all null, and reading any of them before a new binding would throw a
    // NullPointerException.
    target.tvFgmeMessage = null;
  }
}
