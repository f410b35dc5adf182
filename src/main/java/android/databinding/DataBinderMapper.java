/*
 * Resolves Android data-binding layout resources to their binding classes through three fixed
 * lookups. getLayoutId turns a view tag string into an R.layout id. getDataBinder turns an
 * R.layout id and an inflated root view into the matching binding object by calling that class's
 * static bind. convertBrIdToString turns a numeric binding-variable index back into its name
 * through the InnerBrLookup table. No state is shared or changed between calls, so the methods can
 * run in any order and any number of times. Unknown input gives 0 from getLayoutId and null from
 * the other lookups, and the array-of-views overload gives null for every id.
 */
package android.databinding;

import android.view.View;

import com.branovia.m.sat.R;
import com.branovia.m.sat.databinding.AboutatyLayoutBinding;
import com.branovia.m.sat.databinding.ActivityBalancerechargeBinding;
import com.branovia.m.sat.databinding.ActivityCommonwebBinding;
import com.branovia.m.sat.databinding.ActivityCoursedetailBinding;
import com.branovia.m.sat.databinding.ActivityDialogTestBinding;
import com.branovia.m.sat.databinding.ActivityErrorwordBinding;
import com.branovia.m.sat.databinding.ActivityErrorwordtestBinding;
import com.branovia.m.sat.databinding.ActivityHighwordBinding;
import com.branovia.m.sat.databinding.ActivityKeywordBinding;
import com.branovia.m.sat.databinding.ActivityKeywordErrorBookBinding;
import com.branovia.m.sat.databinding.ActivityKeywordErrorCorrectionBinding;
import com.branovia.m.sat.databinding.ActivityKeywordStudyBinding;
import com.branovia.m.sat.databinding.ActivityKeywordStudyTestingBinding;
import com.branovia.m.sat.databinding.ActivityLessonBinding;
import com.branovia.m.sat.databinding.ActivityLeveltestBinding;
import com.branovia.m.sat.databinding.ActivityLevelteststartBinding;
import com.branovia.m.sat.databinding.ActivityLoginBinding;
import com.branovia.m.sat.databinding.ActivityMainBinding;
import com.branovia.m.sat.databinding.ActivityMineSetBinding;
import com.branovia.m.sat.databinding.ActivityMineinfoBinding;
import com.branovia.m.sat.databinding.ActivityMineliveBinding;
import com.branovia.m.sat.databinding.ActivityMineorderBinding;
import com.branovia.m.sat.databinding.ActivityMineshopBinding;
import com.branovia.m.sat.databinding.ActivityModularBinding;
import com.branovia.m.sat.databinding.ActivityModularWordBinding;
import com.branovia.m.sat.databinding.ActivityMycreditBinding;
import com.branovia.m.sat.databinding.ActivityOndemandcourseBinding;
import com.branovia.m.sat.databinding.ActivityOnlinecourseBinding;
import com.branovia.m.sat.databinding.ActivityOrdercouponBinding;
import com.branovia.m.sat.databinding.ActivityPayBinding;
import com.branovia.m.sat.databinding.ActivityRegisterBinding;
import com.branovia.m.sat.databinding.ActivityRenewordcoupBinding;
import com.branovia.m.sat.databinding.ActivityResetPasswordBinding;
import com.branovia.m.sat.databinding.ActivitySetstudytimeBinding;
import com.branovia.m.sat.databinding.ActivityStartupHomePageBinding;
import com.branovia.m.sat.databinding.ActivityStudyreportBinding;
import com.branovia.m.sat.databinding.ActivityTestBinding;
import com.branovia.m.sat.databinding.BindaccountatyLayoutBinding;
import com.branovia.m.sat.databinding.BroadcastdetailBinding;
import com.branovia.m.sat.databinding.BroadcastdetailCommentviewBinding;
import com.branovia.m.sat.databinding.CargodetailatyBinding;
import com.branovia.m.sat.databinding.CargodetailgvviewBinding;
import com.branovia.m.sat.databinding.ChangetheavataratyLayoutBinding;
import com.branovia.m.sat.databinding.DirectseedingatyLayoutBinding;
import com.branovia.m.sat.databinding.ExchangerecordatyBinding;
import com.branovia.m.sat.databinding.ExchangerecorditemviewBinding;
import com.branovia.m.sat.databinding.FeedbackatyLayoutBinding;
import com.branovia.m.sat.databinding.FragmentKeywordCn2enBinding;
import com.branovia.m.sat.databinding.FragmentKeywordCompleteBinding;
import com.branovia.m.sat.databinding.FragmentKeywordEn2cnBinding;
import com.branovia.m.sat.databinding.FragmentKeywordEnsureBinding;
import com.branovia.m.sat.databinding.FragmentKeywordMemBinding;
import com.branovia.m.sat.databinding.FragmentKeywordReplaceBinding;
import com.branovia.m.sat.databinding.FragmentKeywordSpellBinding;
import com.branovia.m.sat.databinding.FragmentKeywordVoice2cnBinding;
import com.branovia.m.sat.databinding.GeneralatyHeadBinding;
import com.branovia.m.sat.databinding.HomecourseFragmentBinding;
import com.branovia.m.sat.databinding.HomecourseItemBinding;
import com.branovia.m.sat.databinding.HomemineFragmentBinding;
import com.branovia.m.sat.databinding.HomerecomItemoBinding;
import com.branovia.m.sat.databinding.HomerecomItemtBinding;
import com.branovia.m.sat.databinding.HomerecommendFragmentBinding;
import com.branovia.m.sat.databinding.HometestFragmentBinding;
import com.branovia.m.sat.databinding.ItemCoursedetailUrlBinding;
import com.branovia.m.sat.databinding.ItemCoursedetailUrltBinding;
import com.branovia.m.sat.databinding.ItemErrorwordBinding;
import com.branovia.m.sat.databinding.ItemErrorwordtestBinding;
import com.branovia.m.sat.databinding.ItemHighwordBinding;
import com.branovia.m.sat.databinding.ItemKeywordBinding;
import com.branovia.m.sat.databinding.ItemKeywordErrorBookNBinding;
import com.branovia.m.sat.databinding.ItemMineListviewBinding;
import com.branovia.m.sat.databinding.ItemModularBinding;
import com.branovia.m.sat.databinding.ItemMyCreditHelpBinding;
import com.branovia.m.sat.databinding.ItemMyCreditRecordBinding;
import com.branovia.m.sat.databinding.ItemMyCreditRecordHeaderBinding;
import com.branovia.m.sat.databinding.ItemMyMenuBinding;
import com.branovia.m.sat.databinding.ItemOnlinecourseBinding;
import com.branovia.m.sat.databinding.ItemOptionOfKeywordPartBinding;
import com.branovia.m.sat.databinding.ItemOptionOfKeywordPartReplaceBinding;
import com.branovia.m.sat.databinding.ItemOrdercouponBinding;
import com.branovia.m.sat.databinding.ItemPopupBinding;
import com.branovia.m.sat.databinding.ItemPopupoBinding;
import com.branovia.m.sat.databinding.ItemRenewordcoupBinding;
import com.branovia.m.sat.databinding.ItemReportBinding;
import com.branovia.m.sat.databinding.ItemStudyListBinding;
import com.branovia.m.sat.databinding.ItemStudyreportBinding;
import com.branovia.m.sat.databinding.LevelPopupBinding;
import com.branovia.m.sat.databinding.MediaPlayerIndicatorBinding;
import com.branovia.m.sat.databinding.MycouponLvfooterviewBinding;
import com.branovia.m.sat.databinding.MyorderatyAdapterBinding;
import com.branovia.m.sat.databinding.NickatyLayoutBinding;
import com.branovia.m.sat.databinding.PaymentatyAdapterBinding;
import com.branovia.m.sat.databinding.PaymentorderatyBinding;
import com.branovia.m.sat.databinding.PopupItemBinding;
import com.branovia.m.sat.databinding.PopupwindowOfReviewBinding;
import com.branovia.m.sat.databinding.ShopgvviewBinding;
import com.branovia.m.sat.databinding.UserinfoaddresspopBinding;

/**
 * Package-private and stateless: it has no instance fields, so one instance can serve every
 * lookup, and every answer is fixed when the class is compiled. Adding a data-binding layout means
 * keeping the import list, the getDataBinder switch and the getLayoutId switch in step. A layout
 * listed in only one switch is either bound by id but never found by tag, or found by tag and then
 * bound to null.
 */
class DataBinderMapper {
  /**
   * Holds the platform's API level constant for Ice Cream Sandwich (14). Both this field and
   * Build.VERSION_CODES.ICE_CREAM_SANDWICH are static final ints, so the value is fixed at compile
   * time and reading it needs no device check.
   */
  final static int TARGET_MIN_SDK = android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH;

  /**
   * Takes no arguments and does no work; every method reads only its parameters and static data,
   * so an instance needs no setup before use.
   */
  public DataBinderMapper() {
  }

  /**
   * Picks the binding class from layoutId alone and hands it the inflated view and the component.
   * The view is not inspected here, so the caller must pass the root view that was really inflated
   * from layoutId. Returns a binding for any of the 97 listed ids and null for any other int. R
   * resource ids are never 0, so the 0 that getLayoutId gives for an unknown tag also ends in null
   * here.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {

    // The case labels are R.layout fields, so this switch compiles only while those fields are
    // compile-time constants. Java also rejects two equal labels, which means every listed layout
    // id is distinct. The cases run alphabetically by layout name, but their order has no effect
    // on which one matches.
    switch(layoutId) {
      // Example: a view inflated from aboutaty_layout, passed with R.layout.aboutaty_layout, lands
      // here and comes back as an AboutatyLayoutBinding. The return type is ViewDataBinding, so a
      // caller that wants the specific type casts it back. Each later case repeats this pattern
      // with its own class.
      case R.layout.aboutaty_layout:
        return AboutatyLayoutBinding.bind(view, bindingComponent);
      // bindingComponent reaches bind unchanged in every case, so the one component the caller
      // supplies serves whichever layout is chosen. This mapper never checks it or swaps it for
      // another.
      case R.layout.activity_balancerecharge:
        return ActivityBalancerechargeBinding.bind(view, bindingComponent);
      case R.layout.activity_commonweb:
        return ActivityCommonwebBinding.bind(view, bindingComponent);
      case R.layout.activity_coursedetail:
        return ActivityCoursedetailBinding.bind(view, bindingComponent);
      case R.layout.activity_dialog_test:
        return ActivityDialogTestBinding.bind(view, bindingComponent);
      case R.layout.activity_errorword:
        return ActivityErrorwordBinding.bind(view, bindingComponent);
      case R.layout.activity_errorwordtest:
        return ActivityErrorwordtestBinding.bind(view, bindingComponent);
      case R.layout.activity_highword:
        return ActivityHighwordBinding.bind(view, bindingComponent);
      case R.layout.activity_keyword:
        return ActivityKeywordBinding.bind(view, bindingComponent);
      case R.layout.activity_keyword_error_book:
        return ActivityKeywordErrorBookBinding.bind(view, bindingComponent);
      case R.layout.activity_keyword_error_correction:
        return ActivityKeywordErrorCorrectionBinding.bind(view, bindingComponent);
      case R.layout.activity_keyword_study:
        return ActivityKeywordStudyBinding.bind(view, bindingComponent);
      case R.layout.activity_keyword_study_testing:
        return ActivityKeywordStudyTestingBinding.bind(view, bindingComponent);
      case R.layout.activity_lesson:
        return ActivityLessonBinding.bind(view, bindingComponent);
      case R.layout.activity_leveltest:
        return ActivityLeveltestBinding.bind(view, bindingComponent);
      case R.layout.activity_levelteststart:
        return ActivityLevelteststartBinding.bind(view, bindingComponent);
      case R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case R.layout.activity_mine_set:
        return ActivityMineSetBinding.bind(view, bindingComponent);
      case R.layout.activity_mineinfo:
        return ActivityMineinfoBinding.bind(view, bindingComponent);
      case R.layout.activity_minelive:
        return ActivityMineliveBinding.bind(view, bindingComponent);
      case R.layout.activity_mineorder:
        return ActivityMineorderBinding.bind(view, bindingComponent);
      case R.layout.activity_mineshop:
        return ActivityMineshopBinding.bind(view, bindingComponent);
      case R.layout.activity_modular:
        return ActivityModularBinding.bind(view, bindingComponent);
      case R.layout.activity_modular_word:
        return ActivityModularWordBinding.bind(view, bindingComponent);
      case R.layout.activity_mycredit:
        return ActivityMycreditBinding.bind(view, bindingComponent);
      case R.layout.activity_ondemandcourse:
        return ActivityOndemandcourseBinding.bind(view, bindingComponent);
      case R.layout.activity_onlinecourse:
        return ActivityOnlinecourseBinding.bind(view, bindingComponent);
      case R.layout.activity_ordercoupon:
        return ActivityOrdercouponBinding.bind(view, bindingComponent);
      case R.layout.activity_pay:
        return ActivityPayBinding.bind(view, bindingComponent);
      case R.layout.activity_register:
        return ActivityRegisterBinding.bind(view, bindingComponent);
      case R.layout.activity_renewordcoup:
        return ActivityRenewordcoupBinding.bind(view, bindingComponent);
      case R.layout.activity_reset_password:
        return ActivityResetPasswordBinding.bind(view, bindingComponent);
      case R.layout.activity_setstudytime:
        return ActivitySetstudytimeBinding.bind(view, bindingComponent);
      case R.layout.activity_startup_home_page:
        return ActivityStartupHomePageBinding.bind(view, bindingComponent);
      case R.layout.activity_studyreport:
        return ActivityStudyreportBinding.bind(view, bindingComponent);
      case R.layout.activity_test:
        return ActivityTestBinding.bind(view, bindingComponent);
      case R.layout.bindaccountaty_layout:
        return BindaccountatyLayoutBinding.bind(view, bindingComponent);
      case R.layout.broadcastdetail:
        return BroadcastdetailBinding.bind(view, bindingComponent);
      case R.layout.broadcastdetail_commentview:
        return BroadcastdetailCommentviewBinding.bind(view, bindingComponent);
      case R.layout.cargodetailaty:
        return CargodetailatyBinding.bind(view, bindingComponent);
      case R.layout.cargodetailgvview:
        return CargodetailgvviewBinding.bind(view, bindingComponent);
      case R.layout.changetheavataraty_layout:
        return ChangetheavataratyLayoutBinding.bind(view, bindingComponent);
      case R.layout.directseedingaty_layout:
        return DirectseedingatyLayoutBinding.bind(view, bindingComponent);
      case R.layout.exchangerecordaty:
        return ExchangerecordatyBinding.bind(view, bindingComponent);
      case R.layout.exchangerecorditemview:
        return ExchangerecorditemviewBinding.bind(view, bindingComponent);
      case R.layout.feedbackaty_layout:
        return FeedbackatyLayoutBinding.bind(view, bindingComponent);
      // The eight fragment_keyword layouts each have their own id and binding class. The id, not
      // the view, decides which class is used, so a fragment's root view must come with that
      // fragment's own id.
      case R.layout.fragment_keyword_cn2en:
        return FragmentKeywordCn2enBinding.bind(view, bindingComponent);
      case R.layout.fragment_keyword_complete:
        return FragmentKeywordCompleteBinding.bind(view, bindingComponent);
      case R.layout.fragment_keyword_en2cn:
        return FragmentKeywordEn2cnBinding.bind(view, bindingComponent);
      case R.layout.fragment_keyword_ensure:
        return FragmentKeywordEnsureBinding.bind(view, bindingComponent);
      case R.layout.fragment_keyword_mem:
        return FragmentKeywordMemBinding.bind(view, bindingComponent);
      case R.layout.fragment_keyword_replace:
        return FragmentKeywordReplaceBinding.bind(view, bindingComponent);
      case R.layout.fragment_keyword_spell:
        return FragmentKeywordSpellBinding.bind(view, bindingComponent);
      case R.layout.fragment_keyword_voice2cn:
        return FragmentKeywordVoice2cnBinding.bind(view, bindingComponent);
      case R.layout.generalaty_head:
        return GeneralatyHeadBinding.bind(view, bindingComponent);
      case R.layout.homecourse_fragment:
        return HomecourseFragmentBinding.bind(view, bindingComponent);
      case R.layout.homecourse_item:
        return HomecourseItemBinding.bind(view, bindingComponent);
      case R.layout.homemine_fragment:
        return HomemineFragmentBinding.bind(view, bindingComponent);
      // homerecom_itemo and homerecom_itemt are separate layouts with separate ids and binding
      // classes, and each needs its own case even though the names differ by one letter. The same
      // holds for item_coursedetail_url and item_coursedetail_urlt, and for item_popup and
      // item_popupo below.
      case R.layout.homerecom_itemo:
        return HomerecomItemoBinding.bind(view, bindingComponent);
      case R.layout.homerecom_itemt:
        return HomerecomItemtBinding.bind(view, bindingComponent);
      case R.layout.homerecommend_fragment:
        return HomerecommendFragmentBinding.bind(view, bindingComponent);
      case R.layout.hometest_fragment:
        return HometestFragmentBinding.bind(view, bindingComponent);
      case R.layout.item_coursedetail_url:
        return ItemCoursedetailUrlBinding.bind(view, bindingComponent);
      case R.layout.item_coursedetail_urlt:
        return ItemCoursedetailUrltBinding.bind(view, bindingComponent);
      case R.layout.item_errorword:
        return ItemErrorwordBinding.bind(view, bindingComponent);
      case R.layout.item_errorwordtest:
        return ItemErrorwordtestBinding.bind(view, bindingComponent);
      case R.layout.item_highword:
        return ItemHighwordBinding.bind(view, bindingComponent);
      case R.layout.item_keyword:
        return ItemKeywordBinding.bind(view, bindingComponent);
      case R.layout.item_keyword_error_book_n:
        return ItemKeywordErrorBookNBinding.bind(view, bindingComponent);
      case R.layout.item_mine_listview:
        return ItemMineListviewBinding.bind(view, bindingComponent);
      case R.layout.item_modular:
        return ItemModularBinding.bind(view, bindingComponent);
      case R.layout.item_my_credit_help:
        return ItemMyCreditHelpBinding.bind(view, bindingComponent);
      case R.layout.item_my_credit_record:
        return ItemMyCreditRecordBinding.bind(view, bindingComponent);
      case R.layout.item_my_credit_record_header:
        return ItemMyCreditRecordHeaderBinding.bind(view, bindingComponent);
      case R.layout.item_my_menu:
        return ItemMyMenuBinding.bind(view, bindingComponent);
      case R.layout.item_onlinecourse:
        return ItemOnlinecourseBinding.bind(view, bindingComponent);
      case R.layout.item_option_of_keyword_part:
        return ItemOptionOfKeywordPartBinding.bind(view, bindingComponent);
      case R.layout.item_option_of_keyword_part_replace:
        return ItemOptionOfKeywordPartReplaceBinding.bind(view, bindingComponent);
      case R.layout.item_ordercoupon:
        return ItemOrdercouponBinding.bind(view, bindingComponent);
      case R.layout.item_popup:
        return ItemPopupBinding.bind(view, bindingComponent);
      case R.layout.item_popupo:
        return ItemPopupoBinding.bind(view, bindingComponent);
      case R.layout.item_renewordcoup:
        return ItemRenewordcoupBinding.bind(view, bindingComponent);
      case R.layout.item_report:
        return ItemReportBinding.bind(view, bindingComponent);
      case R.layout.item_study_list:
        return ItemStudyListBinding.bind(view, bindingComponent);
      case R.layout.item_studyreport:
        return ItemStudyreportBinding.bind(view, bindingComponent);
      case R.layout.level_popup:
        return LevelPopupBinding.bind(view, bindingComponent);
      case R.layout.media_player_indicator:
        return MediaPlayerIndicatorBinding.bind(view, bindingComponent);
      case R.layout.mycoupon_lvfooterview:
        return MycouponLvfooterviewBinding.bind(view, bindingComponent);
      case R.layout.myorderaty_adapter:
        return MyorderatyAdapterBinding.bind(view, bindingComponent);
      case R.layout.nickaty_layout:
        return NickatyLayoutBinding.bind(view, bindingComponent);
      case R.layout.paymentaty_adapter:
        return PaymentatyAdapterBinding.bind(view, bindingComponent);
      case R.layout.paymentorderaty:
        return PaymentorderatyBinding.bind(view, bindingComponent);
      case R.layout.popup_item:
        return PopupItemBinding.bind(view, bindingComponent);
      case R.layout.popupwindow_of_review:
        return PopupwindowOfReviewBinding.bind(view, bindingComponent);
      case R.layout.shopgvview:
        return ShopgvviewBinding.bind(view, bindingComponent);
      // Last case. A new layout with a data-binding root must get a case here, as well as an
      // import and a getLayoutId block, or binding it by id falls through to null.
      case R.layout.userinfoaddresspop:
        return UserinfoaddresspopBinding.bind(view, bindingComponent);
    }
    // Reached for any id without a case; view and bindingComponent are left untouched. A caller
    // must treat null as a layout this mapper does not know and must not dereference it.
    return null;
  }

  /**
   * Overload for layouts whose content spans several root views. It ignores all three arguments
   * and returns null for every layoutId, including the 97 ids the single-view overload handles, so
   * none of those layouts gets a binding through this path.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  // Maps a layout tag to its layout id by hash code; 0 if unknown.
  int getLayoutId(String tag) {
    // A null tag is answered before hashCode is called, since calling it on null would throw
    // NullPointerException. A view with no tag therefore maps to 0, the same as any tag that is
    // not recognised.
    if (tag == null) {
      return 0;
    }
    // The Java specification fixes String.hashCode for a given sequence of characters, so the
    // constant case labels below stay valid across runs and devices. Computing the hash once lets
    // one switch narrow 97 candidates to at most one before any string is compared.
    final int code = tag.hashCode();
    // The labels are in ascending numeric order, and each block guards exactly one tag. Two tags
    // with the same hash could not have two cases, because Java rejects duplicate labels; they
    // would have to share one block with an equals check for each tag.
    switch(code) {
      // Example: the tag layout/activity_keyword_error_correction_0 enters this block only if its
      // hash is -2142867129. It then passes equals, and the method returns
      // R.layout.activity_keyword_error_correction. Every block pairs one hash, one full tag and
      // one layout id in this way.
      case -2142867129: {
        // The equals check makes the result exact. A different string that happens to share this
        // hash still enters the block, but it fails here.
        if(tag.equals("layout/activity_keyword_error_correction_0")) {
          return R.layout.activity_keyword_error_correction;
        }
        // On a hash collision, break leaves the switch so control reaches the final return 0.
        // Without it, control would fall into the next block's body.
        break;
      }
      case -2122759524: {
        // Every recognised tag is "layout/", then the layout resource name, then "_0". The same
        // name with any other prefix or suffix, such as "_1", fails every equals and gives 0.
        if(tag.equals("layout/item_my_menu_0")) {
          return R.layout.item_my_menu;
        }
        break;
      }
      case -2068443959: {
        if(tag.equals("layout/changetheavataraty_layout_0")) {
          return R.layout.changetheavataraty_layout;
        }
        break;
      }
      case -2058881110: {
        if(tag.equals("layout/activity_onlinecourse_0")) {
          return R.layout.activity_onlinecourse;
        }
        break;
      }
      case -1996373726: {
        if(tag.equals("layout/media_player_indicator_0")) {
          return R.layout.media_player_indicator;
        }
        break;
      }
      case -1993334892: {
        if(tag.equals("layout/item_modular_0")) {
          return R.layout.item_modular;
        }
        break;
      }
      case -1885227294: {
        if(tag.equals("layout/item_coursedetail_urlt_0")) {
          return R.layout.item_coursedetail_urlt;
        }
        break;
      }
      case -1819791990: {
        if(tag.equals("layout/activity_keyword_study_testing_0")) {
          return R.layout.activity_keyword_study_testing;
        }
        break;
      }
      case -1786221681: {
        if(tag.equals("layout/activity_commonweb_0")) {
          return R.layout.activity_commonweb;
        }
        break;
      }
      case -1765503113: {
        if(tag.equals("layout/activity_renewordcoup_0")) {
          return R.layout.activity_renewordcoup;
        }
        break;
      }
      case -1719819463: {
        if(tag.equals("layout/item_mine_listview_0")) {
          return R.layout.item_mine_listview;
        }
        break;
      }
      case -1648939866: {
        if(tag.equals("layout/item_onlinecourse_0")) {
          return R.layout.item_onlinecourse;
        }
        break;
      }
      case -1646113106: {
        if(tag.equals("layout/activity_pay_0")) {
          return R.layout.activity_pay;
        }
        break;
      }
      case -1636896295: {
        if(tag.equals("layout/fragment_keyword_spell_0")) {
          return R.layout.fragment_keyword_spell;
        }
        break;
      }
      case -1508186077: {
        if(tag.equals("layout/mycoupon_lvfooterview_0")) {
          return R.layout.mycoupon_lvfooterview;
        }
        break;
      }
      case -1497482525: {
        if(tag.equals("layout/broadcastdetail_commentview_0")) {
          return R.layout.broadcastdetail_commentview;
        }
        break;
      }
      case -1465506596: {
        if(tag.equals("layout/activity_leveltest_0")) {
          return R.layout.activity_leveltest;
        }
        break;
      }
      case -1438588830: {
        if(tag.equals("layout/exchangerecorditemview_0")) {
          return R.layout.exchangerecorditemview;
        }
        break;
      }
      case -1417414393: {
        if(tag.equals("layout/activity_reset_password_0")) {
          return R.layout.activity_reset_password;
        }
        break;
      }
      case -1403397453: {
        if(tag.equals("layout/item_keyword_0")) {
          return R.layout.item_keyword;
        }
        break;
      }
      case -1355561869: {
        if(tag.equals("layout/item_renewordcoup_0")) {
          return R.layout.item_renewordcoup;
        }
        break;
      }
      case -1314849154: {
        if(tag.equals("layout/item_ordercoupon_0")) {
          return R.layout.item_ordercoupon;
        }
        break;
      }
      case -1281670011: {
        if(tag.equals("layout/fragment_keyword_en2cn_0")) {
          return R.layout.fragment_keyword_en2cn;
        }
        break;
      }
      case -1112780186: {
        if(tag.equals("layout/paymentaty_adapter_0")) {
          return R.layout.paymentaty_adapter;
        }
        break;
      }
      case -1081939012: {
        if(tag.equals("layout/popup_item_0")) {
          return R.layout.popup_item;
        }
        break;
      }
      case -1026942359: {
        if(tag.equals("layout/popupwindow_of_review_0")) {
          return R.layout.popupwindow_of_review;
        }
        break;
      }
      case -953201335: {
        if(tag.equals("layout/activity_balancerecharge_0")) {
          return R.layout.activity_balancerecharge;
        }
        break;
      }
      case -892098476: {
        if(tag.equals("layout/item_coursedetail_url_0")) {
          return R.layout.item_coursedetail_url;
        }
        break;
      }
      case -856912532: {
        if(tag.equals("layout/item_report_0")) {
          return R.layout.item_report;
        }
        break;
      }
      case -850842305: {
        if(tag.equals("layout/bindaccountaty_layout_0")) {
          return R.layout.bindaccountaty_layout;
        }
        break;
      }
      case -478773230: {
        if(tag.equals("layout/activity_keyword_error_book_0")) {
          return R.layout.activity_keyword_error_book;
        }
        break;
      }
      case -452901518: {
        if(tag.equals("layout/activity_mine_set_0")) {
          return R.layout.activity_mine_set;
        }
        break;
      }
      case -419674209: {
        if(tag.equals("layout/item_option_of_keyword_part_0")) {
          return R.layout.item_option_of_keyword_part;
        }
        break;
      }
      case -372450172: {
        if(tag.equals("layout/homecourse_item_0")) {
          return R.layout.homecourse_item;
        }
        break;
      }
      case -343731972: {
        if(tag.equals("layout/nickaty_layout_0")) {
          return R.layout.nickaty_layout;
        }
        break;
      }
      case -341242739: {
        if(tag.equals("layout/generalaty_head_0")) {
          return R.layout.generalaty_head;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -214945539: {
        if(tag.equals("layout/item_keyword_error_book_n_0")) {
          return R.layout.item_keyword_error_book_n;
        }
        break;
      }
      case -179994096: {
        if(tag.equals("layout/activity_modular_0")) {
          return R.layout.activity_modular;
        }
        break;
      }
      case -171202627: {
        if(tag.equals("layout/activity_mineinfo_0")) {
          return R.layout.activity_mineinfo;
        }
        break;
      }
      case -133078222: {
        if(tag.equals("layout/item_my_credit_record_header_0")) {
          return R.layout.item_my_credit_record_header;
        }
        break;
      }
      case -130708746: {
        if(tag.equals("layout/item_popup_0")) {
          return R.layout.item_popup;
        }
        break;
      }
      case -120278939: {
        if(tag.equals("layout/fragment_keyword_replace_0")) {
          return R.layout.fragment_keyword_replace;
        }
        break;
      }
      case -112773084: {
        if(tag.equals("layout/item_highword_0")) {
          return R.layout.item_highword;
        }
        break;
      }
      case -89465733: {
        if(tag.equals("layout/activity_minelive_0")) {
          return R.layout.activity_minelive;
        }
        break;
      }
      case -28125517: {
        if(tag.equals("layout/activity_startup_home_page_0")) {
          return R.layout.activity_startup_home_page;
        }
        break;
      }
      case -22879653: {
        if(tag.equals("layout/activity_modular_word_0")) {
          return R.layout.activity_modular_word;
        }
        break;
      }
      case -18207528: {
        if(tag.equals("layout/activity_errorword_0")) {
          return R.layout.activity_errorword;
        }
        break;
      }
      // First non-negative label. String.hashCode wraps around in 32-bit int arithmetic, so tags
      // can hash to negative values, as the blocks above show.
      case 6687993: {
        if(tag.equals("layout/activity_keyword_study_0")) {
          return R.layout.activity_keyword_study;
        }
        break;
      }
      case 20194828: {
        if(tag.equals("layout/item_study_list_0")) {
          return R.layout.item_study_list;
        }
        break;
      }
      case 90758982: {
        if(tag.equals("layout/fragment_keyword_mem_0")) {
          return R.layout.fragment_keyword_mem;
        }
        break;
      }
      case 109816837: {
        if(tag.equals("layout/activity_mineshop_0")) {
          return R.layout.activity_mineshop;
        }
        break;
      }
      case 130132065: {
        if(tag.equals("layout/activity_mineorder_0")) {
          return R.layout.activity_mineorder;
        }
        break;
      }
      case 239473646: {
        if(tag.equals("layout/item_errorwordtest_0")) {
          return R.layout.item_errorwordtest;
        }
        break;
      }
      case 242442140: {
        if(tag.equals("layout/fragment_keyword_voice2cn_0")) {
          return R.layout.fragment_keyword_voice2cn;
        }
        break;
      }
      case 243013051: {
        if(tag.equals("layout/item_popupo_0")) {
          return R.layout.item_popupo;
        }
        break;
      }
      case 266216744: {
        if(tag.equals("layout/activity_highword_0")) {
          return R.layout.activity_highword;
        }
        break;
      }
      case 293796138: {
        if(tag.equals("layout/paymentorderaty_0")) {
          return R.layout.paymentorderaty;
        }
        break;
      }
      case 409943343: {
        if(tag.equals("layout/activity_keyword_0")) {
          return R.layout.activity_keyword;
        }
        break;
      }
      case 416196970: {
        if(tag.equals("layout/activity_errorwordtest_0")) {
          return R.layout.activity_errorwordtest;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 437272192: {
        if(tag.equals("layout/shopgvview_0")) {
          return R.layout.shopgvview;
        }
        break;
      }
      case 588350860: {
        if(tag.equals("layout/userinfoaddresspop_0")) {
          return R.layout.userinfoaddresspop;
        }
        break;
      }
      case 628154894: {
        if(tag.equals("layout/activity_test_0")) {
          return R.layout.activity_test;
        }
        break;
      }
      case 759740400: {
        if(tag.equals("layout/activity_setstudytime_0")) {
          return R.layout.activity_setstudytime;
        }
        break;
      }
      case 800579951: {
        if(tag.equals("layout/fragment_keyword_ensure_0")) {
          return R.layout.fragment_keyword_ensure;
        }
        break;
      }
      case 921023454: {
        if(tag.equals("layout/broadcastdetail_0")) {
          return R.layout.broadcastdetail;
        }
        break;
      }
      case 942821935: {
        if(tag.equals("layout/cargodetailaty_0")) {
          return R.layout.cargodetailaty;
        }
        break;
      }
      case 970723331: {
        if(tag.equals("layout/activity_studyreport_0")) {
          return R.layout.activity_studyreport;
        }
        break;
      }
      case 1023429367: {
        if(tag.equals("layout/directseedingaty_layout_0")) {
          return R.layout.directseedingaty_layout;
        }
        break;
      }
      case 1118009692: {
        if(tag.equals("layout/item_errorword_0")) {
          return R.layout.item_errorword;
        }
        break;
      }
      case 1213365228: {
        if(tag.equals("layout/item_my_credit_help_0")) {
          return R.layout.item_my_credit_help;
        }
        break;
      }
      case 1238349505: {
        if(tag.equals("layout/fragment_keyword_cn2en_0")) {
          return R.layout.fragment_keyword_cn2en;
        }
        break;
      }
      case 1258152874: {
        if(tag.equals("layout/fragment_keyword_complete_0")) {
          return R.layout.fragment_keyword_complete;
        }
        break;
      }
      case 1301976990: {
        if(tag.equals("layout/feedbackaty_layout_0")) {
          return R.layout.feedbackaty_layout;
        }
        break;
      }
      case 1303466612: {
        if(tag.equals("layout/activity_lesson_0")) {
          return R.layout.activity_lesson;
        }
        break;
      }
      case 1329548296: {
        if(tag.equals("layout/homerecommend_fragment_0")) {
          return R.layout.homerecommend_fragment;
        }
        break;
      }
      case 1351428424: {
        if(tag.equals("layout/activity_levelteststart_0")) {
          return R.layout.activity_levelteststart;
        }
        break;
      }
      case 1414285780: {
        // This tag starts with the same text as layout/item_option_of_keyword_part_0. Because
        // equals compares whole strings, neither tag can be accepted by the other's block. The
        // same applies to broadcastdetail and broadcastdetail_commentview.
        if(tag.equals("layout/item_option_of_keyword_part_replace_0")) {
          return R.layout.item_option_of_keyword_part_replace;
        }
        break;
      }
      case 1561802300: {
        if(tag.equals("layout/aboutaty_layout_0")) {
          return R.layout.aboutaty_layout;
        }
        break;
      }
      case 1657568958: {
        if(tag.equals("layout/exchangerecordaty_0")) {
          return R.layout.exchangerecordaty;
        }
        break;
      }
      case 1717193930: {
        if(tag.equals("layout/myorderaty_adapter_0")) {
          return R.layout.myorderaty_adapter;
        }
        break;
      }
      case 1724115073: {
        if(tag.equals("layout/activity_ondemandcourse_0")) {
          return R.layout.activity_ondemandcourse;
        }
        break;
      }
      case 1775229001: {
        if(tag.equals("layout/homemine_fragment_0")) {
          return R.layout.homemine_fragment;
        }
        break;
      }
      case 1807208161: {
        if(tag.equals("layout/activity_mycredit_0")) {
          return R.layout.activity_mycredit;
        }
        break;
      }
      case 1934650026: {
        if(tag.equals("layout/hometest_fragment_0")) {
          return R.layout.hometest_fragment;
        }
        break;
      }
      case 1937926639: {
        if(tag.equals("layout/activity_dialog_test_0")) {
          return R.layout.activity_dialog_test;
        }
        break;
      }
      case 1953778567: {
        if(tag.equals("layout/item_studyreport_0")) {
          return R.layout.item_studyreport;
        }
        break;
      }
      case 1997062906: {
        if(tag.equals("layout/activity_ordercoupon_0")) {
          return R.layout.activity_ordercoupon;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return R.layout.activity_register;
        }
        break;
      }
      case 2019023912: {
        if(tag.equals("layout/activity_coursedetail_0")) {
          return R.layout.activity_coursedetail;
        }
        break;
      }
      // These two tags give nearby but distinct hashes, so they sit in adjacent blocks, and each
      // block still compares the full tag.
      case 2074813816: {
        if(tag.equals("layout/homerecom_itemo_0")) {
          return R.layout.homerecom_itemo;
        }
        break;
      }
      case 2074818621: {
        if(tag.equals("layout/homerecom_itemt_0")) {
          return R.layout.homerecom_itemt;
        }
        break;
      }
      case 2079567229: {
        if(tag.equals("layout/level_popup_0")) {
          return R.layout.level_popup;
        }
        break;
      }
      case 2089128557: {
        if(tag.equals("layout/cargodetailgvview_0")) {
          return R.layout.cargodetailgvview;
        }
        break;
      }
      case 2098114172: {
        if(tag.equals("layout/item_my_credit_record_0")) {
          return R.layout.item_my_credit_record;
        }
        break;
      }
      // Highest label. A new tag can go wherever its hash fits to keep the order easy to read,
      // though any position compiles and behaves the same.
      case 2146838657: {
        if(tag.equals("layout/homecourse_fragment_0")) {
          return R.layout.homecourse_fragment;
        }
        break;
      }
    }
    // Zero means not found. It is returned for a null tag, an unmatched hash and a hash collision
    // alike, so callers cannot tell those cases apart. Example: "layout/activity_pay_1" appears in
    // no block's equals, so whatever its hash, it ends here with 0.
    return 0;
  }

  /**
   * Turns a binding-variable index into its name by reading the array directly; no hashing is
   * needed because indexes count up from 0. Example: 0 gives "_all", while 1, any larger number or
   * any negative number fails the bounds test and gives null.
   */
  String convertBrIdToString(int id) {
    // The bounds test comes first so an out-of-range index returns null instead of throwing
    // ArrayIndexOutOfBoundsException. With a one-entry table, only 0 gets past it.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Nested static holder for the index-to-name table. As a separate class, it is initialised and
   * its array created on the first convertBrIdToString call that reads sKeys, not when
   * DataBinderMapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The position in the array is the index, so entry 0 is "_all". The table holds one name, so 0
     * is the only index that returns text. A new name must go at the index callers will pass,
     * since position is the only link between number and name.
     */
    static String[] sKeys = new String[] {
      "_all"};
  }
}
