/*
 * Maps this module's layout resource ids to their generated binding classes, and maps tag strings
 * and variable ids back to their values. A static SparseIntArray turns each R.layout id into a
 * local number from 1 to 51. getDataBinder switches on that number, checks the root view's tag
 * against the expected "layout/<name>_0" string, and constructs the matching binding; it throws
 * when the tag is missing or different. getLayoutId goes the other way, from a tag string through
 * a HashMap, and convertBrIdToString names binding variables by their numeric id. The lookup
 * tables are filled once in static initialisers and only read after that, and collectDependencies
 * returns fresh mappers for seven other packages.
 */
package com.landalin.mobilestudy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landalin.mobilestudy.databinding.CsActivitySmartSafeMainBindingImpl;
import com.landalin.mobilestudy.databinding.AlrovioDialogVoiceBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityBrowseRecordsListBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityClassDetailsBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityClassMoreBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityCollectionListBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityCoursewareDetailBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityDownloadDetailBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityDownloadListBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityDownloadMineBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityFileDetailsBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityLectureListBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityLiveBroadcastBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityMineBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityNewsMoreBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityPersonInfoBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityPointsBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityRankingListGroupBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityRulesDetailsBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityRulsBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivitySearchNewBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivitySelectAreaBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityStudyCourseMainBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityStudyProgressBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityStudySearchResultBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivitySubscriptionDetailBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivitySubscriptionListBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivitySystemDocumentBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityTaskListBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityVideoNewsDetailsBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyActivityWarningBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyDownloadPlayerBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyFragmentClassMoreBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyFragmentFilterListBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyFragmentNewsDetailsLayoutBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyFragmentRuleBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyFragmentRulsBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyFragmentRunkListBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyFragmentStudySearchResultBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyFragmentSystemFileBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyItemDownloadSkeletonBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyItemRunkBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyItemSearchResultBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyItemSearchResultCoursewareBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyItemSearchResultWithVideoBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyItemSubscriptionBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyItemSubscriptionSkeletonBindingImpl;
import com.landalin.mobilestudy.databinding.CstudySkeletonDetailsBindingImpl;
import com.landalin.mobilestudy.databinding.CstudySkentonItemSearchResultBindingImpl;
import com.landalin.mobilestudy.databinding.CstudyViewRulesDetailsHeaderBindingImpl;
import com.landalin.mobilestudy.databinding.StudyFragmentVideoDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 51 layouts needs four things kept in step: a constant with its put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, a tag entry in InnerLayoutIdLookup,
 * and the binding import. If a layout is put in the lookup but has no case, getDataBinder returns
 * null for it. If it has a case but no lookup entry, the id maps to 0 and the view is never
 * checked. If its tag entry is missing, getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 51 with no gaps or repeats. 0 is never used, because
   * SparseIntArray.get returns 0 for an unknown key and getDataBinder reads 0 as "not one of these
   * layouts". A new layout should take 52 and needs a case in the second switch.
   */
  private static final int LAYOUT_CSACTIVITYSMARTSAFEMAIN = 1;

  /**
   * Paired with R.layout.alrovio_dialog_voice and AlrovioDialogVoiceBindingImpl in the lookup and
   * switch below, so trace it through that layout name and not through this constant's spelling.
   */
  private static final int LAYOUT_CSCECDIALOGVOICE = 2;

  private static final int LAYOUT_CSTUDYACTIVITYBROWSERECORDSLIST = 3;

  private static final int LAYOUT_CSTUDYACTIVITYCLASSDETAILS = 4;

  private static final int LAYOUT_CSTUDYACTIVITYCLASSMORE = 5;

  private static final int LAYOUT_CSTUDYACTIVITYCOLLECTIONLIST = 6;

  private static final int LAYOUT_CSTUDYACTIVITYCOURSEWAREDETAIL = 7;

  private static final int LAYOUT_CSTUDYACTIVITYDOWNLOADDETAIL = 8;

  private static final int LAYOUT_CSTUDYACTIVITYDOWNLOADLIST = 9;

  private static final int LAYOUT_CSTUDYACTIVITYDOWNLOADMINE = 10;

  private static final int LAYOUT_CSTUDYACTIVITYFILEDETAILS = 11;

  private static final int LAYOUT_CSTUDYACTIVITYLECTURELIST = 12;

  private static final int LAYOUT_CSTUDYACTIVITYLIVEBROADCAST = 13;

  private static final int LAYOUT_CSTUDYACTIVITYMINE = 14;

  private static final int LAYOUT_CSTUDYACTIVITYNEWSMORE = 15;

  private static final int LAYOUT_CSTUDYACTIVITYPERSONINFO = 16;

  private static final int LAYOUT_CSTUDYACTIVITYPOINTS = 17;

  private static final int LAYOUT_CSTUDYACTIVITYRANKINGLISTGROUP = 18;

  private static final int LAYOUT_CSTUDYACTIVITYRULESDETAILS = 19;

  private static final int LAYOUT_CSTUDYACTIVITYRULS = 20;

  private static final int LAYOUT_CSTUDYACTIVITYSEARCHNEW = 21;

  private static final int LAYOUT_CSTUDYACTIVITYSELECTAREA = 22;

  private static final int LAYOUT_CSTUDYACTIVITYSTUDYCOURSEMAIN = 23;

  private static final int LAYOUT_CSTUDYACTIVITYSTUDYPROGRESS = 24;

  private static final int LAYOUT_CSTUDYACTIVITYSTUDYSEARCHRESULT = 25;

  private static final int LAYOUT_CSTUDYACTIVITYSUBSCRIPTIONDETAIL = 26;

  private static final int LAYOUT_CSTUDYACTIVITYSUBSCRIPTIONLIST = 27;

  private static final int LAYOUT_CSTUDYACTIVITYSYSTEMDOCUMENT = 28;

  private static final int LAYOUT_CSTUDYACTIVITYTASKLIST = 29;

  private static final int LAYOUT_CSTUDYACTIVITYVIDEONEWSDETAILS = 30;

  private static final int LAYOUT_CSTUDYACTIVITYWARNING = 31;

  private static final int LAYOUT_CSTUDYDOWNLOADPLAYER = 32;

  private static final int LAYOUT_CSTUDYFRAGMENTCLASSMORE = 33;

  private static final int LAYOUT_CSTUDYFRAGMENTFILTERLIST = 34;

  private static final int LAYOUT_CSTUDYFRAGMENTNEWSDETAILSLAYOUT = 35;

  private static final int LAYOUT_CSTUDYFRAGMENTRULE = 36;

  private static final int LAYOUT_CSTUDYFRAGMENTRULS = 37;

  private static final int LAYOUT_CSTUDYFRAGMENTRUNKLIST = 38;

  private static final int LAYOUT_CSTUDYFRAGMENTSTUDYSEARCHRESULT = 39;

  private static final int LAYOUT_CSTUDYFRAGMENTSYSTEMFILE = 40;

  private static final int LAYOUT_CSTUDYITEMDOWNLOADSKELETON = 41;

  private static final int LAYOUT_CSTUDYITEMRUNK = 42;

  private static final int LAYOUT_CSTUDYITEMSEARCHRESULT = 43;

  private static final int LAYOUT_CSTUDYITEMSEARCHRESULTCOURSEWARE = 44;

  private static final int LAYOUT_CSTUDYITEMSEARCHRESULTWITHVIDEO = 45;

  private static final int LAYOUT_CSTUDYITEMSUBSCRIPTION = 46;

  private static final int LAYOUT_CSTUDYITEMSUBSCRIPTIONSKELETON = 47;

  private static final int LAYOUT_CSTUDYSKELETONDETAILS = 48;

  private static final int LAYOUT_CSTUDYSKENTONITEMSEARCHRESULT = 49;

  /**
   * 50 is the highest local id handled by the first switch in getDataBinder.
   */
  private static final int LAYOUT_CSTUDYVIEWRULESDETAILSHEADER = 50;

  /**
   * The only local id above 50, so getDataBinder matches it in the second switch, after the first
   * switch has taken no case.
   */
  private static final int LAYOUT_STUDYFRAGMENTVIDEODETAILS = 51;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The array is sized
   * for the 51 pairs put below, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Each put pairs a layout with its constant. The same layout must also appear, with the same
    // constant, as a case in getDataBinder, and its tag string must appear in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cs_activity_smart_safe_main, LAYOUT_CSACTIVITYSMARTSAFEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alrovio_dialog_voice, LAYOUT_CSCECDIALOGVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_browse_records_list, LAYOUT_CSTUDYACTIVITYBROWSERECORDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_class_details, LAYOUT_CSTUDYACTIVITYCLASSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_class_more, LAYOUT_CSTUDYACTIVITYCLASSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_collection_list, LAYOUT_CSTUDYACTIVITYCOLLECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_courseware_detail, LAYOUT_CSTUDYACTIVITYCOURSEWAREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_download_detail, LAYOUT_CSTUDYACTIVITYDOWNLOADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_download_list, LAYOUT_CSTUDYACTIVITYDOWNLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_download_mine, LAYOUT_CSTUDYACTIVITYDOWNLOADMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_file_details, LAYOUT_CSTUDYACTIVITYFILEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_lecture_list, LAYOUT_CSTUDYACTIVITYLECTURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_live_broadcast, LAYOUT_CSTUDYACTIVITYLIVEBROADCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_mine, LAYOUT_CSTUDYACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_news_more, LAYOUT_CSTUDYACTIVITYNEWSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_person_info, LAYOUT_CSTUDYACTIVITYPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_points, LAYOUT_CSTUDYACTIVITYPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_ranking_list_group, LAYOUT_CSTUDYACTIVITYRANKINGLISTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_rules_details, LAYOUT_CSTUDYACTIVITYRULESDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_ruls, LAYOUT_CSTUDYACTIVITYRULS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_search_new, LAYOUT_CSTUDYACTIVITYSEARCHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_select_area, LAYOUT_CSTUDYACTIVITYSELECTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_study_course_main, LAYOUT_CSTUDYACTIVITYSTUDYCOURSEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_study_progress, LAYOUT_CSTUDYACTIVITYSTUDYPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_study_search_result, LAYOUT_CSTUDYACTIVITYSTUDYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_subscription_detail, LAYOUT_CSTUDYACTIVITYSUBSCRIPTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_subscription_list, LAYOUT_CSTUDYACTIVITYSUBSCRIPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_system_document, LAYOUT_CSTUDYACTIVITYSYSTEMDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_task_list, LAYOUT_CSTUDYACTIVITYTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_video_news_details, LAYOUT_CSTUDYACTIVITYVIDEONEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_activity_warning, LAYOUT_CSTUDYACTIVITYWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_download_player, LAYOUT_CSTUDYDOWNLOADPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_fragment_class_more, LAYOUT_CSTUDYFRAGMENTCLASSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_fragment_filter_list, LAYOUT_CSTUDYFRAGMENTFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_fragment_news_details_layout, LAYOUT_CSTUDYFRAGMENTNEWSDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_fragment_rule, LAYOUT_CSTUDYFRAGMENTRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_fragment_ruls, LAYOUT_CSTUDYFRAGMENTRULS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_fragment_runk_list, LAYOUT_CSTUDYFRAGMENTRUNKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_fragment_study_search_result, LAYOUT_CSTUDYFRAGMENTSTUDYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_fragment_system_file, LAYOUT_CSTUDYFRAGMENTSYSTEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_item_download_skeleton, LAYOUT_CSTUDYITEMDOWNLOADSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_item_runk, LAYOUT_CSTUDYITEMRUNK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_item_search_result, LAYOUT_CSTUDYITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_item_search_result_courseware, LAYOUT_CSTUDYITEMSEARCHRESULTCOURSEWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_item_search_result_with_video, LAYOUT_CSTUDYITEMSEARCHRESULTWITHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_item_subscription, LAYOUT_CSTUDYITEMSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_item_subscription_skeleton, LAYOUT_CSTUDYITEMSUBSCRIPTIONSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_skeleton_details, LAYOUT_CSTUDYSKELETONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_skenton_item_search_result, LAYOUT_CSTUDYSKENTONITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cstudy_view_rules_details_header, LAYOUT_CSTUDYVIEWRULESDETAILSHEADER);
    // Last put. After this block the array holds 51 pairs and is only read, by the two
    // getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_fragment_video_details, LAYOUT_STUDYFRAGMENTVIDEODETAILS);
  }

  /**
   * Builds the binding for a single root view in three steps: translate layoutId through
   * INTERNAL_LAYOUT_ID_LOOKUP, refuse an untagged view, then pick the case. Every case either
   * returns a new binding or throws, so the result is null only when layoutId is not one of this
   * module's layouts. Example: R.layout.cstudy_activity_points gives local id 17. A view tagged
   * "layout/cstudy_activity_points_0" yields a CstudyActivityPointsBindingImpl, while a view
   * tagged "layout/cstudy_activity_mine_0" throws IllegalArgumentException naming that tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never put gives 0, SparseIntArray's default for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A foreign id skips every tag check and falls straight to the null at the end, so views from
    // other modules' layouts are never inspected here.
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known to belong to this table. Every case compares it
      // exactly with its own literal, so a tag that differs by any character is refused.
      final Object tag = view.getTag();
      // An untagged view is refused before any case runs, whatever its layout.
      if(tag == null) {
        // Unlike the per-case errors below, this message does not name the layout, so the layoutId
        // must be found from the stack or the caller.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every constant from 1 to 50 has a case that ends in return or
      // throw, so control leaves this switch without a result only for id 51.
      switch(localizedLayoutId) {
        // Calling equals on the literal, not on tag, keeps the test false rather than failing when
        // tag is some other kind of object, such as a non-String set by app code.
        case  LAYOUT_CSACTIVITYSMARTSAFEMAIN: {
          if ("layout/cs_activity_smart_safe_main_0".equals(tag)) {
            return new CsActivitySmartSafeMainBindingImpl(component, view);
          }
          // Reached when the tag is set but names a different layout, or is not a String. The
          // message appends the received tag through string concatenation, which calls its
          // toString.
          throw new IllegalArgumentException("The tag for cs_activity_smart_safe_main is invalid. Received: " + tag);
        }
        // Local id 2 builds AlrovioDialogVoiceBindingImpl, and only for a view tagged with the
        // alrovio_dialog_voice string.
        case  LAYOUT_CSCECDIALOGVOICE: {
          if ("layout/alrovio_dialog_voice_0".equals(tag)) {
            return new AlrovioDialogVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alrovio_dialog_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYBROWSERECORDSLIST: {
          if ("layout/cstudy_activity_browse_records_list_0".equals(tag)) {
            return new CstudyActivityBrowseRecordsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_browse_records_list is invalid. Received: " + tag);
        }
        // Example: R.layout.cstudy_activity_class_details gives local id 4 and lands here. A view
        // carrying the class_more tag instead throws, because cases never fall through to a
        // neighbouring layout.
        case  LAYOUT_CSTUDYACTIVITYCLASSDETAILS: {
          if ("layout/cstudy_activity_class_details_0".equals(tag)) {
            return new CstudyActivityClassDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_class_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYCLASSMORE: {
          if ("layout/cstudy_activity_class_more_0".equals(tag)) {
            return new CstudyActivityClassMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_class_more is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYCOLLECTIONLIST: {
          if ("layout/cstudy_activity_collection_list_0".equals(tag)) {
            return new CstudyActivityCollectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_collection_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYCOURSEWAREDETAIL: {
          if ("layout/cstudy_activity_courseware_detail_0".equals(tag)) {
            return new CstudyActivityCoursewareDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_courseware_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYDOWNLOADDETAIL: {
          if ("layout/cstudy_activity_download_detail_0".equals(tag)) {
            return new CstudyActivityDownloadDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_download_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYDOWNLOADLIST: {
          if ("layout/cstudy_activity_download_list_0".equals(tag)) {
            return new CstudyActivityDownloadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_download_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYDOWNLOADMINE: {
          if ("layout/cstudy_activity_download_mine_0".equals(tag)) {
            return new CstudyActivityDownloadMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_download_mine is invalid. Received: " + tag);
        }
        // Local id 11. The binding class name is the layout name in upper camel case with
        // BindingImpl added, which is the pattern every case follows.
        case  LAYOUT_CSTUDYACTIVITYFILEDETAILS: {
          if ("layout/cstudy_activity_file_details_0".equals(tag)) {
            return new CstudyActivityFileDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_file_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYLECTURELIST: {
          if ("layout/cstudy_activity_lecture_list_0".equals(tag)) {
            return new CstudyActivityLectureListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_lecture_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYLIVEBROADCAST: {
          if ("layout/cstudy_activity_live_broadcast_0".equals(tag)) {
            return new CstudyActivityLiveBroadcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_live_broadcast is invalid. Received: " + tag);
        }
        // Local id 14 for cstudy_activity_mine. The tag must match in full, including the "_0"
        // suffix, so "layout/cstudy_activity_mine" alone is refused.
        case  LAYOUT_CSTUDYACTIVITYMINE: {
          if ("layout/cstudy_activity_mine_0".equals(tag)) {
            return new CstudyActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYNEWSMORE: {
          if ("layout/cstudy_activity_news_more_0".equals(tag)) {
            return new CstudyActivityNewsMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_news_more is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYPERSONINFO: {
          if ("layout/cstudy_activity_person_info_0".equals(tag)) {
            return new CstudyActivityPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYPOINTS: {
          if ("layout/cstudy_activity_points_0".equals(tag)) {
            return new CstudyActivityPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_points is invalid. Received: " + tag);
        }
        // Local id 18. The tag and the error message both use the layout's snake_case name, the
        // same one the lookup put uses.
        case  LAYOUT_CSTUDYACTIVITYRANKINGLISTGROUP: {
          if ("layout/cstudy_activity_ranking_list_group_0".equals(tag)) {
            return new CstudyActivityRankingListGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_ranking_list_group is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYRULESDETAILS: {
          if ("layout/cstudy_activity_rules_details_0".equals(tag)) {
            return new CstudyActivityRulesDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_rules_details is invalid. Received: " + tag);
        }
        // cstudy_activity_ruls and cstudy_activity_rules_details are separate layouts with
        // separate ids (20 and 19) and tags, so a view tagged for one is refused by the other's
        // case.
        case  LAYOUT_CSTUDYACTIVITYRULS: {
          if ("layout/cstudy_activity_ruls_0".equals(tag)) {
            return new CstudyActivityRulsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_ruls is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYSEARCHNEW: {
          if ("layout/cstudy_activity_search_new_0".equals(tag)) {
            return new CstudyActivitySearchNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_search_new is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYSELECTAREA: {
          if ("layout/cstudy_activity_select_area_0".equals(tag)) {
            return new CstudyActivitySelectAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_select_area is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYSTUDYCOURSEMAIN: {
          if ("layout/cstudy_activity_study_course_main_0".equals(tag)) {
            return new CstudyActivityStudyCourseMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_study_course_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYSTUDYPROGRESS: {
          if ("layout/cstudy_activity_study_progress_0".equals(tag)) {
            return new CstudyActivityStudyProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_study_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYSTUDYSEARCHRESULT: {
          if ("layout/cstudy_activity_study_search_result_0".equals(tag)) {
            return new CstudyActivityStudySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_study_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYSUBSCRIPTIONDETAIL: {
          if ("layout/cstudy_activity_subscription_detail_0".equals(tag)) {
            return new CstudyActivitySubscriptionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_subscription_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYSUBSCRIPTIONLIST: {
          if ("layout/cstudy_activity_subscription_list_0".equals(tag)) {
            return new CstudyActivitySubscriptionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_subscription_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYSYSTEMDOCUMENT: {
          if ("layout/cstudy_activity_system_document_0".equals(tag)) {
            return new CstudyActivitySystemDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_system_document is invalid. Received: " + tag);
        }
        // Local id 29. Like every case here, it passes the caller's component and view to the
        // binding constructor unchanged.
        case  LAYOUT_CSTUDYACTIVITYTASKLIST: {
          if ("layout/cstudy_activity_task_list_0".equals(tag)) {
            return new CstudyActivityTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYVIDEONEWSDETAILS: {
          if ("layout/cstudy_activity_video_news_details_0".equals(tag)) {
            return new CstudyActivityVideoNewsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_video_news_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYACTIVITYWARNING: {
          if ("layout/cstudy_activity_warning_0".equals(tag)) {
            return new CstudyActivityWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_activity_warning is invalid. Received: " + tag);
        }
        // Local id 32, a layout whose name has no activity or fragment part; it is matched the
        // same way as the others.
        case  LAYOUT_CSTUDYDOWNLOADPLAYER: {
          if ("layout/cstudy_download_player_0".equals(tag)) {
            return new CstudyDownloadPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_download_player is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYFRAGMENTCLASSMORE: {
          if ("layout/cstudy_fragment_class_more_0".equals(tag)) {
            return new CstudyFragmentClassMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_fragment_class_more is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYFRAGMENTFILTERLIST: {
          if ("layout/cstudy_fragment_filter_list_0".equals(tag)) {
            return new CstudyFragmentFilterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_fragment_filter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYFRAGMENTNEWSDETAILSLAYOUT: {
          if ("layout/cstudy_fragment_news_details_layout_0".equals(tag)) {
            return new CstudyFragmentNewsDetailsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_fragment_news_details_layout is invalid. Received: " + tag);
        }
        // cstudy_fragment_rule (36) and cstudy_fragment_ruls (37) are distinct layouts. Their tags
        // differ only in the last letters before "_0", so the exact match keeps them apart.
        case  LAYOUT_CSTUDYFRAGMENTRULE: {
          if ("layout/cstudy_fragment_rule_0".equals(tag)) {
            return new CstudyFragmentRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_fragment_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYFRAGMENTRULS: {
          if ("layout/cstudy_fragment_ruls_0".equals(tag)) {
            return new CstudyFragmentRulsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_fragment_ruls is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYFRAGMENTRUNKLIST: {
          if ("layout/cstudy_fragment_runk_list_0".equals(tag)) {
            return new CstudyFragmentRunkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_fragment_runk_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYFRAGMENTSTUDYSEARCHRESULT: {
          if ("layout/cstudy_fragment_study_search_result_0".equals(tag)) {
            return new CstudyFragmentStudySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_fragment_study_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYFRAGMENTSYSTEMFILE: {
          if ("layout/cstudy_fragment_system_file_0".equals(tag)) {
            return new CstudyFragmentSystemFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_fragment_system_file is invalid. Received: " + tag);
        }
        // Local id 41 for a skeleton item layout. Its binding is built only when this exact tag is
        // present, like any other.
        case  LAYOUT_CSTUDYITEMDOWNLOADSKELETON: {
          if ("layout/cstudy_item_download_skeleton_0".equals(tag)) {
            return new CstudyItemDownloadSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_item_download_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYITEMRUNK: {
          if ("layout/cstudy_item_runk_0".equals(tag)) {
            return new CstudyItemRunkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_item_runk is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYITEMSEARCHRESULT: {
          if ("layout/cstudy_item_search_result_0".equals(tag)) {
            return new CstudyItemSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_item_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYITEMSEARCHRESULTCOURSEWARE: {
          if ("layout/cstudy_item_search_result_courseware_0".equals(tag)) {
            return new CstudyItemSearchResultCoursewareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_item_search_result_courseware is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYITEMSEARCHRESULTWITHVIDEO: {
          if ("layout/cstudy_item_search_result_with_video_0".equals(tag)) {
            return new CstudyItemSearchResultWithVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_item_search_result_with_video is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYITEMSUBSCRIPTION: {
          if ("layout/cstudy_item_subscription_0".equals(tag)) {
            return new CstudyItemSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_item_subscription is invalid. Received: " + tag);
        }
        // cstudy_item_subscription (46) and cstudy_item_subscription_skeleton (47) are separate
        // entries. A view tagged for the plain item is refused here.
        case  LAYOUT_CSTUDYITEMSUBSCRIPTIONSKELETON: {
          if ("layout/cstudy_item_subscription_skeleton_0".equals(tag)) {
            return new CstudyItemSubscriptionSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_item_subscription_skeleton is invalid. Received: " + tag);
        }
        // cstudy_skeleton_details (48) and cstudy_skenton_item_search_result (49) are spelled
        // differently and handled as unrelated layouts, each with its own tag.
        case  LAYOUT_CSTUDYSKELETONDETAILS: {
          if ("layout/cstudy_skeleton_details_0".equals(tag)) {
            return new CstudySkeletonDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_skeleton_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CSTUDYSKENTONITEMSEARCHRESULT: {
          if ("layout/cstudy_skenton_item_search_result_0".equals(tag)) {
            return new CstudySkentonItemSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_skenton_item_search_result is invalid. Received: " + tag);
        }
        // Local id 50, the last case in the first switch. Ids above it continue to the second
        // group below.
        case  LAYOUT_CSTUDYVIEWRULESDETAILSHEADER: {
          if ("layout/cstudy_view_rules_details_header_0".equals(tag)) {
            return new CstudyViewRulesDetailsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cstudy_view_rules_details_header is invalid. Received: " + tag);
        }
      }
      // Layouts past the first fifty are matched in a second group.
      if(localizedLayoutId > 50) {
        // Since ids 1 to 50 never get past the first switch, only 51 arrives here. A larger id put
        // into the lookup without a case in this switch drops through to null.
        switch(localizedLayoutId) {
          // Example: R.layout.study_fragment_video_details maps to 51, so its root view must carry
          // "layout/study_fragment_video_details_0" to get a StudyFragmentVideoDetailsBindingImpl.
          case  LAYOUT_STUDYFRAGMENTVIDEODETAILS: {
            if ("layout/study_fragment_video_details_0".equals(tag)) {
              return new StudyFragmentVideoDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for study_fragment_video_details is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached for layoutIds outside INTERNAL_LAYOUT_ID_LOOKUP, or for a local id that has no case.
    // Null tells the caller that this mapper cannot bind the layout.
    return null;
  }

  /**
   * Array form. It returns null for a null or empty array. For one of this module's layouts it
   * checks only that the first view is tagged. It constructs no binding, so it returns null on
   * every path that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing, since views[0] on an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view form, and 0 again means a foreign layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. Later elements, and the tag's value, are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same refusal and message as the single-view form, so an untagged first view fails in the
        // same way whichever overload is called.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string such as "layout/cstudy_item_runk_0" into
   * R.layout.cstudy_item_runk. Returns 0 for a null tag or for any tag not in InnerLayoutIdLookup,
   * so callers must treat 0 as "no such layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered without touching the map. The map holds no null key, so the answer
    // matches what the lookup would give.
    if (tag == null) {
      return 0;
    }
    // The first read here triggers InnerLayoutIdLookup's static initialiser, which fills the map
    // before get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding-variable id in InnerBrLookup and returns its name. Any id outside 0 to 7
   * gives null, because SparseArray.get returns null for a missing key. Example: 7 gives "vm", 2
   * gives "model" and 8 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of seven new mapper instances on each call, one per dependent package, so
   * layouts and variables declared in those packages are resolved by their own mappers and not by
   * this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The androidx data-binding base-adapters mapper. The other six come from libraries and
    // modules this app depends on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.ef.chat.DataBinderMapperImpl());
    result.add(new com.ef.mobilecomps.DataBinderMapperImpl());
    result.add(new com.lb.webcore.DataBinderMapperImpl());
    result.add(new com.landalin.tpformlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names keyed by numeric id. Because the table is nested, it is built
   * when the class is first accessed, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Eight entries, ids 0 to 7 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is "_all". Ids 1 to 7 hold the variable names in alphabetical order, so a new name
      // inserted among them would shift the ids after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "conversationViewModel");
      sKeys.put(2, "model");
      sKeys.put(3, "statusModel");
      sKeys.put(4, "uiHandler");
      sKeys.put(5, "userModel");
      sKeys.put(6, "viewHolder");
      sKeys.put(7, "vm");
    }
  }

  /**
   * Maps each tag string to its R.layout id, the inverse of the tags getDataBinder accepts. Each
   * key is "layout/", then the layout name, then "_0". Because the map is nested, it is built on
   * first access, which in this class happens in getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 51 is given as a capacity hint for the 51 tags put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Each key must be exactly the string that the matching case in getDataBinder compares.
      // Otherwise a tag accepted there would map back to 0 here.
      sKeys.put("layout/cs_activity_smart_safe_main_0", R.layout.cs_activity_smart_safe_main);
      sKeys.put("layout/alrovio_dialog_voice_0", R.layout.alrovio_dialog_voice);
      sKeys.put("layout/cstudy_activity_browse_records_list_0", R.layout.cstudy_activity_browse_records_list);
      sKeys.put("layout/cstudy_activity_class_details_0", R.layout.cstudy_activity_class_details);
      sKeys.put("layout/cstudy_activity_class_more_0", R.layout.cstudy_activity_class_more);
      sKeys.put("layout/cstudy_activity_collection_list_0", R.layout.cstudy_activity_collection_list);
      sKeys.put("layout/cstudy_activity_courseware_detail_0", R.layout.cstudy_activity_courseware_detail);
      sKeys.put("layout/cstudy_activity_download_detail_0", R.layout.cstudy_activity_download_detail);
      sKeys.put("layout/cstudy_activity_download_list_0", R.layout.cstudy_activity_download_list);
      sKeys.put("layout/cstudy_activity_download_mine_0", R.layout.cstudy_activity_download_mine);
      sKeys.put("layout/cstudy_activity_file_details_0", R.layout.cstudy_activity_file_details);
      sKeys.put("layout/cstudy_activity_lecture_list_0", R.layout.cstudy_activity_lecture_list);
      sKeys.put("layout/cstudy_activity_live_broadcast_0", R.layout.cstudy_activity_live_broadcast);
      sKeys.put("layout/cstudy_activity_mine_0", R.layout.cstudy_activity_mine);
      sKeys.put("layout/cstudy_activity_news_more_0", R.layout.cstudy_activity_news_more);
      sKeys.put("layout/cstudy_activity_person_info_0", R.layout.cstudy_activity_person_info);
      sKeys.put("layout/cstudy_activity_points_0", R.layout.cstudy_activity_points);
      sKeys.put("layout/cstudy_activity_ranking_list_group_0", R.layout.cstudy_activity_ranking_list_group);
      sKeys.put("layout/cstudy_activity_rules_details_0", R.layout.cstudy_activity_rules_details);
      sKeys.put("layout/cstudy_activity_ruls_0", R.layout.cstudy_activity_ruls);
      sKeys.put("layout/cstudy_activity_search_new_0", R.layout.cstudy_activity_search_new);
      sKeys.put("layout/cstudy_activity_select_area_0", R.layout.cstudy_activity_select_area);
      sKeys.put("layout/cstudy_activity_study_course_main_0", R.layout.cstudy_activity_study_course_main);
      sKeys.put("layout/cstudy_activity_study_progress_0", R.layout.cstudy_activity_study_progress);
      sKeys.put("layout/cstudy_activity_study_search_result_0", R.layout.cstudy_activity_study_search_result);
      sKeys.put("layout/cstudy_activity_subscription_detail_0", R.layout.cstudy_activity_subscription_detail);
      sKeys.put("layout/cstudy_activity_subscription_list_0", R.layout.cstudy_activity_subscription_list);
      sKeys.put("layout/cstudy_activity_system_document_0", R.layout.cstudy_activity_system_document);
      sKeys.put("layout/cstudy_activity_task_list_0", R.layout.cstudy_activity_task_list);
      sKeys.put("layout/cstudy_activity_video_news_details_0", R.layout.cstudy_activity_video_news_details);
      sKeys.put("layout/cstudy_activity_warning_0", R.layout.cstudy_activity_warning);
      sKeys.put("layout/cstudy_download_player_0", R.layout.cstudy_download_player);
      sKeys.put("layout/cstudy_fragment_class_more_0", R.layout.cstudy_fragment_class_more);
      sKeys.put("layout/cstudy_fragment_filter_list_0", R.layout.cstudy_fragment_filter_list);
      sKeys.put("layout/cstudy_fragment_news_details_layout_0", R.layout.cstudy_fragment_news_details_layout);
      sKeys.put("layout/cstudy_fragment_rule_0", R.layout.cstudy_fragment_rule);
      sKeys.put("layout/cstudy_fragment_ruls_0", R.layout.cstudy_fragment_ruls);
      sKeys.put("layout/cstudy_fragment_runk_list_0", R.layout.cstudy_fragment_runk_list);
      sKeys.put("layout/cstudy_fragment_study_search_result_0", R.layout.cstudy_fragment_study_search_result);
      sKeys.put("layout/cstudy_fragment_system_file_0", R.layout.cstudy_fragment_system_file);
      sKeys.put("layout/cstudy_item_download_skeleton_0", R.layout.cstudy_item_download_skeleton);
      sKeys.put("layout/cstudy_item_runk_0", R.layout.cstudy_item_runk);
      sKeys.put("layout/cstudy_item_search_result_0", R.layout.cstudy_item_search_result);
      sKeys.put("layout/cstudy_item_search_result_courseware_0", R.layout.cstudy_item_search_result_courseware);
      sKeys.put("layout/cstudy_item_search_result_with_video_0", R.layout.cstudy_item_search_result_with_video);
      sKeys.put("layout/cstudy_item_subscription_0", R.layout.cstudy_item_subscription);
      sKeys.put("layout/cstudy_item_subscription_skeleton_0", R.layout.cstudy_item_subscription_skeleton);
      sKeys.put("layout/cstudy_skeleton_details_0", R.layout.cstudy_skeleton_details);
      sKeys.put("layout/cstudy_skenton_item_search_result_0", R.layout.cstudy_skenton_item_search_result);
      sKeys.put("layout/cstudy_view_rules_details_header_0", R.layout.cstudy_view_rules_details_header);
      // Last of the 51 entries, the same count as INTERNAL_LAYOUT_ID_LOOKUP, so every layout that
      // can be bound here can also be found from its tag.
      sKeys.put("layout/study_fragment_video_details_0", R.layout.study_fragment_video_details);
    }
  }
}
