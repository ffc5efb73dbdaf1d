/*
 * Maps Android data-binding layout ids and layout tag strings to binding objects. getLayoutId
 * turns a tag such as "layout/activity_main_0" into the matching R.layout id, and returns 0 for a
 * null or unrecognised tag. Given such an id, the public getDataBinder builds a binding around one
 * root view, while the package-private overload builds one from an array of root views, but only
 * for five layouts. convertBrIdToString turns a small integer into a property name by indexing a
 * fixed table, and returns null outside its bounds. The class has no mutable state, so its results
 * depend only on the arguments and on constants.
 */
package android.databinding;

import android.view.View;

import com.melretix.android.R;
import com.melretix.android.databinding.AvatarViewBinding;
import com.melretix.android.databinding.CaseDetailsAttachments2Binding;
import com.melretix.android.databinding.ContainerArticleListBinding;
import com.melretix.android.databinding.LoadingDotViewBinding;

/**
 * Holds no fields besides a constant, so any number of instances give identical answers and the
 * methods can be called in any order.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 16;
  public DataBinderMapper() {
  }
  /**
   * Picks the binding class for a layout id and attaches it to a single root view. Each case label
   * must be a distinct compile-time constant, so two R.layout fields with equal values would stop
   * this switch from compiling. Most layouts go through the binding class's static bind(view,
   * component). The five layouts that also appear in the array overload are built through their
   * constructor instead. The component argument is passed straight through to every binding and
   * never inspected here.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Trying to find a match 
    switch (layoutId) {
          // The layout ids from here down to the R comment are spelled fully qualified. Each case
          // returns directly, so no case falls through into the next one.
          case com.melretix.android.R.layout.include_search_input_container_frame: {
          // Delegates to the static factory of the binding class, handing it the root view first
          // and the component second, in the order bind expects.
          return com.melretix.android.databinding.IncludeSearchInputContainerFrameBinding.bind(view, bindingComponent);
          }
          case com.melretix.android.R.layout.search_input_container: {
          // This layout is built through its constructor. The lone root view is wrapped in a
          // one-element array so the same View[] constructor can serve both this method and the
          // array overload below.
          ViewDataBinding dataBinding = new com.melretix.android.databinding.SearchInputContainerBinding(bindingComponent, new View[]{view});
          return dataBinding;
          }
          // For a layout like this one, which is absent from the array overload, asking for its
          // binding through an array of views yields null. Only this single-view path can build
          // it.
          case com.melretix.android.R.layout.container_email_reply: {
          return com.melretix.android.databinding.ContainerEmailReplyBinding.bind(view, bindingComponent);
          }
          // Same bind pattern as the cases above. The cases are not kept in alphabetical or
          // numeric order, which does not matter because the switch compares constants, not
          // positions.
          case com.melretix.android.R.layout.case_details_custom_fields: {
          return com.melretix.android.databinding.CaseDetailsCustomFieldsBinding.bind(view, bindingComponent);
          }
          case com.melretix.android.R.layout.container_create_case: {
          return com.melretix.android.databinding.ContainerCreateCaseBinding.bind(view, bindingComponent);
          }
          // Screen-level layouts use the same static bind call as fragments of a screen. This
          // switch treats every layout identically apart from the constructor-built five.
          case com.melretix.android.R.layout.activity_create_case: {
          return com.melretix.android.databinding.ActivityCreateCaseBinding.bind(view, bindingComponent);
          }
          case com.melretix.android.R.layout.container_create_update_customer: {
          return com.melretix.android.databinding.ContainerCreateUpdateCustomerBinding.bind(view, bindingComponent);
          }
          case com.melretix.android.R.layout.dialog_message_info: {
          return com.melretix.android.databinding.DialogMessageInfoBinding.bind(view, bindingComponent);
          }
          case com.melretix.android.R.layout.container_default_layout: {
          return com.melretix.android.databinding.ContainerDefaultLayoutBinding.bind(view, bindingComponent);
          }
          case com.melretix.android.R.layout.activity_site_name: {
          return com.melretix.android.databinding.ActivitySiteNameBinding.bind(view, bindingComponent);
          }
          case com.melretix.android.R.layout.container_case_type: {
          return com.melretix.android.databinding.ContainerCaseTypeBinding.bind(view, bindingComponent);
          }
          // A layout named with "search" uses bind here, while search_input_container above uses
          // the constructor. Which form applies is fixed per layout, not by any naming rule.
          case com.melretix.android.R.layout.search_container: {
          return com.melretix.android.databinding.SearchContainerBinding.bind(view, bindingComponent);
          }
          case com.melretix.android.R.layout.list_item_message: {
          return com.melretix.android.databinding.ListItemMessageBinding.bind(view, bindingComponent);
          }
          case com.melretix.android.R.layout.activity_settings: {
          return com.melretix.android.databinding.ActivitySettingsBinding.bind(view, bindingComponent);
          }
          // The second of the five constructor-built layouts. Its array form sits at the matching
          // case in the overload below.
          case com.melretix.android.R.layout.empty_view: {
          // Same one-element wrapping as for search_input_container, so a binding built here and
          // one built from a one-view array go through the same constructor.
          ViewDataBinding dataBinding = new com.melretix.android.databinding.EmptyViewBinding(bindingComponent, new View[]{view});
          return dataBinding;
          }
          case com.melretix.android.R.layout.container_help_topic_list: {
          return com.melretix.android.databinding.ContainerHelpTopicListBinding.bind(view, bindingComponent);
          }
          case com.melretix.android.R.layout.activity_help: {
          return com.melretix.android.databinding.ActivityHelpBinding.bind(view, bindingComponent);
          }
          case com.melretix.android.R.layout.container_phone_reply: {
          return com.melretix.android.databinding.ContainerPhoneReplyBinding.bind(view, bindingComponent);
          }
          // The unqualified R here is the imported com.melretix.android.R, the same class as the fully
          // qualified references above, so both spellings refer to the same ids.
          case R.layout.case_details_attachments_2: {
          // Imported simple names such as CaseDetailsAttachments2Binding resolve to the same
          // binding classes as the fully qualified names used elsewhere, so the shorter spelling
          // changes nothing about which class is built.
          return CaseDetailsAttachments2Binding.bind(view, bindingComponent);
          }
          // Third constructor-built layout, using the imported AvatarViewBinding class rather than
          // a qualified name.
          case R.layout.avatar_view: {
          // Wraps the single view like the other constructor cases. Removing the wrapping would
          // not match the View[] parameter that this constructor takes in the overload.
          ViewDataBinding dataBinding = new AvatarViewBinding(bindingComponent, new View[]{view});
          return dataBinding;
          }
          case R.layout.list_item_attachment: {
          return com.melretix.android.databinding.ListItemAttachmentBinding.bind(view, bindingComponent);
          }
          case R.layout.activity_eula: {
          return com.melretix.android.databinding.ActivityEulaBinding.bind(view, bindingComponent);
          }
          case R.layout.activity_help_topics: {
          return com.melretix.android.databinding.ActivityHelpTopicsBinding.bind(view, bindingComponent);
          }
          case R.layout.list_item_label_selection: {
          return com.melretix.android.databinding.ListItemLabelSelectionBinding.bind(view, bindingComponent);
          }
          case R.layout.list_item_single_selection: {
          return com.melretix.android.databinding.ListItemSingleSelectionBinding.bind(view, bindingComponent);
          }
          case R.layout.container_filters: {
          return com.melretix.android.databinding.ContainerFiltersBinding.bind(view, bindingComponent);
          }
          case R.layout.header_case_details: {
          return com.melretix.android.databinding.HeaderCaseDetailsBinding.bind(view, bindingComponent);
          }
          case R.layout.activity_customer_case_list: {
          return com.melretix.android.databinding.ActivityCustomerCaseListBinding.bind(view, bindingComponent);
          }
          case R.layout.container_settings: {
          return com.melretix.android.databinding.ContainerSettingsBinding.bind(view, bindingComponent);
          }
          case R.layout.activity_company_detail: {
          return com.melretix.android.databinding.ActivityCompanyDetailBinding.bind(view, bindingComponent);
          }
          // Fourth constructor-built layout. The list layouts nearby, such as container_data_list,
          // use bind instead.
          case R.layout.container_article_list: {
          // Built from a one-element array so it lines up with the container_article_list case of
          // the array overload.
          ViewDataBinding dataBinding = new ContainerArticleListBinding(bindingComponent, new View[]{view});
          return dataBinding;
          }
          case R.layout.container_data_list: {
          return com.melretix.android.databinding.ContainerDataListBinding.bind(view, bindingComponent);
          }
          case R.layout.container_case_search: {
          return com.melretix.android.databinding.ContainerCaseSearchBinding.bind(view, bindingComponent);
          }
          case R.layout.list_item_macro: {
          return com.melretix.android.databinding.ListItemMacroBinding.bind(view, bindingComponent);
          }
          case R.layout.container_case_note: {
          return com.melretix.android.databinding.ContainerCaseNoteBinding.bind(view, bindingComponent);
          }
          case R.layout.case_status_list_popup_item: {
          return com.melretix.android.databinding.CaseStatusListPopupItemBinding.bind(view, bindingComponent);
          }
          case R.layout.activity_case_macro_preview: {
          return com.melretix.android.databinding.ActivityCaseMacroPreviewBinding.bind(view, bindingComponent);
          }
          case R.layout.activity_case_macro: {
          return com.melretix.android.databinding.ActivityCaseMacroBinding.bind(view, bindingComponent);
          }
          case R.layout.container_case_macro: {
          return com.melretix.android.databinding.ContainerCaseMacroBinding.bind(view, bindingComponent);
          }
          case R.layout.container_entity_detail: {
          return com.melretix.android.databinding.ContainerEntityDetailBinding.bind(view, bindingComponent);
          }
          case R.layout.container_case_statuses: {
          return com.melretix.android.databinding.ContainerCaseStatusesBinding.bind(view, bindingComponent);
          }
          case R.layout.search_recycler_container: {
          return com.melretix.android.databinding.SearchRecyclerContainerBinding.bind(view, bindingComponent);
          }
          case R.layout.container_twitter_reply: {
          return com.melretix.android.databinding.ContainerTwitterReplyBinding.bind(view, bindingComponent);
          }
          // Ordinary bind case. An id that matches none of these labels, including 0 returned by
          // getLayoutId for an unknown tag, drops out of the switch to the null return.
          case R.layout.list_item_case: {
          return com.melretix.android.databinding.ListItemCaseBinding.bind(view, bindingComponent);
          }
          // Fifth and last constructor-built layout. Together with search_input_container,
          // empty_view, avatar_view and container_article_list, these are exactly the ids the
          // array overload accepts.
          case R.layout.loading_dot_view: {
          // Same single-view wrapping as the other four constructor cases.
          ViewDataBinding dataBinding = new LoadingDotViewBinding(bindingComponent, new View[]{view});
          return dataBinding;
          }
          case R.layout.container_case_reply: {
          return com.melretix.android.databinding.ContainerCaseReplyBinding.bind(view, bindingComponent);
          }
          case R.layout.activity_customer_detail: {
          return com.melretix.android.databinding.ActivityCustomerDetailBinding.bind(view, bindingComponent);
          }
          case R.layout.list_item_detail: {
          return com.melretix.android.databinding.ListItemDetailBinding.bind(view, bindingComponent);
          }
          case R.layout.container_entity_details_list: {
          return com.melretix.android.databinding.ContainerEntityDetailsListBinding.bind(view, bindingComponent);
          }
          case R.layout.container_create_case_customer_search: {
          return com.melretix.android.databinding.ContainerCreateCaseCustomerSearchBinding.bind(view, bindingComponent);
          }
          case R.layout.list_item_custom_field: {
          return com.melretix.android.databinding.ListItemCustomFieldBinding.bind(view, bindingComponent);
          }
          case R.layout.activity_case_reply: {
          return com.melretix.android.databinding.ActivityCaseReplyBinding.bind(view, bindingComponent);
          }
          case R.layout.list_item_customer_search: {
          return com.melretix.android.databinding.ListItemCustomerSearchBinding.bind(view, bindingComponent);
          }
          case R.layout.container_universal_search: {
          return com.melretix.android.databinding.ContainerUniversalSearchBinding.bind(view, bindingComponent);
          }
          // The main activity layout is bound through bind like the other layouts. No case here
          // depends on the state of another.
          case R.layout.activity_main: {
          return com.melretix.android.databinding.ActivityMainBinding.bind(view, bindingComponent);
          }
          case R.layout.activity_case_note: {
          return com.melretix.android.databinding.ActivityCaseNoteBinding.bind(view, bindingComponent);
          }
          case R.layout.list_item_company_search: {
          return com.melretix.android.databinding.ListItemCompanySearchBinding.bind(view, bindingComponent);
          }
          case R.layout.container_list: {
          return com.melretix.android.databinding.ContainerListBinding.bind(view, bindingComponent);
          }
          case R.layout.container_qna_reply: {
          return com.melretix.android.databinding.ContainerQnaReplyBinding.bind(view, bindingComponent);
          }
          case R.layout.list_item_chat_message_event: {
          return com.melretix.android.databinding.ListItemChatMessageEventBinding.bind(view, bindingComponent);
          }
          // Activity and container layouts for the case view are separate ids with separate
          // binding classes, each chosen only by its own id.
          case R.layout.activity_case_view: {
          return com.melretix.android.databinding.ActivityCaseViewBinding.bind(view, bindingComponent);
          }
          case R.layout.container_facebook_reply: {
          return com.melretix.android.databinding.ContainerFacebookReplyBinding.bind(view, bindingComponent);
          }
          case R.layout.list_item_case_search: {
          return com.melretix.android.databinding.ListItemCaseSearchBinding.bind(view, bindingComponent);
          }
          case R.layout.list_item_create_case_customer_search_result: {
          return com.melretix.android.databinding.ListItemCreateCaseCustomerSearchResultBinding.bind(view, bindingComponent);
          }
          case R.layout.activity_default_container: {
          return com.melretix.android.databinding.ActivityDefaultContainerBinding.bind(view, bindingComponent);
          }
          case R.layout.activity_company_case_list: {
          return com.melretix.android.databinding.ActivityCompanyCaseListBinding.bind(view, bindingComponent);
          }
          case R.layout.container_case_list: {
          return com.melretix.android.databinding.ContainerCaseListBinding.bind(view, bindingComponent);
          }
          // Last recognised id. Adding a layout means adding a case here and, if it is looked up
          // by tag, a matching entry in getLayoutId.
          case R.layout.container_case_view: {
          return com.melretix.android.databinding.ContainerCaseViewBinding.bind(view, bindingComponent);
          }
    }
    // Reached for any id with no case, for example 0 or a layout without a binding class here.
    // Callers receive null rather than an exception and must check for it.
    return null;
  }
  /**
   * Builds a binding from several root views, for the five layouts whose bindings take a View[]
   * constructor. The array is handed over unchanged, with no check here on its length or on null
   * entries. Any other id, even one the single-view method handles through bind, returns null.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] arrayViews,
      int layoutId) {
    // Trying to find a match 
    switch (layoutId) {
          // Same layout and binding class as the single-view constructor case, but here it
          // receives the caller's whole array instead of a one-element wrapper.
          case com.melretix.android.R.layout.search_input_container: {
                return new com.melretix.android.databinding.SearchInputContainerBinding(bindingComponent, arrayViews);
          }
          // Passes the full array to the EmptyViewBinding constructor. For a one-view array this
          // yields the same construction as the single-view case.
          case com.melretix.android.R.layout.empty_view: {
                return new com.melretix.android.databinding.EmptyViewBinding(bindingComponent, arrayViews);
          }
          // The imported simple names work here because AvatarViewBinding is imported at the top
          // of the file.
          case R.layout.avatar_view: {
                return new AvatarViewBinding(bindingComponent, arrayViews);
          }
          // Like the other four cases, it constructs directly and never calls a static bind,
          // because this overload only deals with constructor-built bindings.
          case R.layout.container_article_list: {
                return new ContainerArticleListBinding(bindingComponent, arrayViews);
          }
          // Last of the five constructor-built layouts. Its single-view counterpart wraps one view
          // in an array for the same constructor.
          case R.layout.loading_dot_view: {
                return new LoadingDotViewBinding(bindingComponent, arrayViews);
          }
    }
    // Reached for every id other than the five above, which includes most layouts that the
    // single-view method accepts.
    return null;
  }
  /**
   * Resolves a layout tag string to its R.layout id. The switch jumps on the string's hashCode,
   * and each case confirms the text with equals before returning. For example,
   * "layout/activity_main_0" reaches its case, passes equals and returns R.layout.activity_main. A
   * tag with no matching entry, or a null tag, yields 0, which is never a case in the
   * getDataBinder switches and so leads them to null.
   */
  int getLayoutId(String tag) {
    // Guards the hashCode call below, which would throw a NullPointerException on a null tag. Null
    // is reported the same way as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The hash is computed once and reused for the switch, so the string is scanned for hashing
    // only on this line. Only the selected case calls equals.
    final int code = tag.hashCode();
    // Different strings can share a hash, so a case label alone cannot identify the tag. The
    // equals inside each case makes the match exact.
    switch(code) {
              // Every case has the same shape: compare the full tag, return the layout id on a
              // match, otherwise break. Each accepted tag starts with "layout/" and ends with
              // "_0", so a tag with another suffix or prefix gets 0 unless it happens to be listed
              // exactly.
              case -2141879199: {
                // If another string hashed to this label it would fail this equals, take the break
                // below and end up at return 0 instead of being misread as container_create_case.
                if(tag.equals("layout/container_create_case_0")) {
                  return com.melretix.android.R.layout.container_create_case;
                }
                // The break prevents falling into the next case, whose equals would compare
                // against a different tag for no reason.
                break;
              }
              case -2094929112: {
                if(tag.equals("layout/list_item_message_0")) {
                  return com.melretix.android.R.layout.list_item_message;
                }
                break;
              }
              case -2093355358: {
                if(tag.equals("layout/list_item_label_selection_0")) {
                  return com.melretix.android.R.layout.list_item_label_selection;
                }
                break;
              }
              case -1884610968: {
                if(tag.equals("layout/activity_help_topics_0")) {
                  return com.melretix.android.R.layout.activity_help_topics;
                }
                break;
              }
              case -1761477927: {
                if(tag.equals("layout/activity_create_case_0")) {
                  return com.melretix.android.R.layout.activity_create_case;
                }
                break;
              }
              case -1707523112: {
                if(tag.equals("layout/activity_customer_detail_0")) {
                  return com.melretix.android.R.layout.activity_customer_detail;
                }
                break;
              }
              case -1658705423: {
                if(tag.equals("layout/case_details_custom_fields_0")) {
                  return com.melretix.android.R.layout.case_details_custom_fields;
                }
                break;
              }
              case -1453684727: {
                if(tag.equals("layout/activity_site_name_0")) {
                  return com.melretix.android.R.layout.activity_site_name;
                }
                break;
              }
              case -1350871861: {
                if(tag.equals("layout/container_create_case_customer_search_0")) {
                  return com.melretix.android.R.layout.container_create_case_customer_search;
                }
                break;
              }
              case -1295485851: {
                if(tag.equals("layout/container_case_search_0")) {
                  return com.melretix.android.R.layout.container_case_search;
                }
                break;
              }
              // Case labels run in ascending numeric order from negative to positive. The switch
              // does not need that order, but it makes adding an entry by hand predictable.
              case -1213393769: {
                // Comparison is case-sensitive, so "layout/Avatar_View_0" would not match and
                // would return 0.
                if(tag.equals("layout/avatar_view_0")) {
                  return R.layout.avatar_view;
                }
                break;
              }
              case -1212044069: {
                if(tag.equals("layout/container_case_list_0")) {
                  return com.melretix.android.R.layout.container_case_list;
                }
                break;
              }
              case -1165770921: {
                if(tag.equals("layout/container_settings_0")) {
                  return R.layout.container_settings;
                }
                break;
              }
              case -1149229265: {
                if(tag.equals("layout/container_case_note_0")) {
                  return R.layout.container_case_note;
                }
                break;
              }
              case -1081130063: {
                if(tag.equals("layout/list_item_case_0")) {
                  return R.layout.list_item_case;
                }
                break;
              }
              case -1075137340: {
                if(tag.equals("layout/search_recycler_container_0")) {
                  return R.layout.search_recycler_container;
                }
                break;
              }
              case -1025333016: {
                if(tag.equals("layout/activity_customer_case_list_0")) {
                  return R.layout.activity_customer_case_list;
                }
                break;
              }
              case -1024744155: {
                if(tag.equals("layout/container_entity_details_list_0")) {
                  return R.layout.container_entity_details_list;
                }
                break;
              }
              case -968338313: {
                if(tag.equals("layout/container_case_type_0")) {
                  return com.melretix.android.R.layout.container_case_type;
                }
                break;
              }
              case -926166750: {
                if(tag.equals("layout/container_case_view_0")) {
                  return R.layout.container_case_view;
                }
                break;
              }
              case -641538878: {
                if(tag.equals("layout/activity_case_macro_preview_0")) {
                  return com.melretix.android.R.layout.activity_case_macro_preview;
                }
                break;
              }
              case -507640096: {
                if(tag.equals("layout/search_container_0")) {
                  return com.melretix.android.R.layout.search_container;
                }
                break;
              }
              case -424054283: {
                if(tag.equals("layout/case_status_list_popup_item_0")) {
                  return com.melretix.android.R.layout.case_status_list_popup_item;
                }
                break;
              }
              case -415786017: {
                if(tag.equals("layout/activity_settings_0")) {
                  return R.layout.activity_settings;
                }
                break;
              }
              case -331842992: {
                if(tag.equals("layout/include_search_input_container_frame_0")) {
                  return com.melretix.android.R.layout.include_search_input_container_frame;
                }
                break;
              }
              case -306274120: {
                if(tag.equals("layout/list_item_case_search_0")) {
                  return R.layout.list_item_case_search;
                }
                break;
              }
              case -266659182: {
                if(tag.equals("layout/container_list_0")) {
                  return R.layout.container_list;
                }
                break;
              }
              case -262729322: {
                if(tag.equals("layout/list_item_single_selection_0")) {
                  return R.layout.list_item_single_selection;
                }
                break;
              }
              case -246132239: {
                if(tag.equals("layout/header_case_details_0")) {
                  return R.layout.header_case_details;
                }
                break;
              }
              // Tags for search_input_container end in "_0" like the rest, while its binding is
              // built by constructor rather than bind. The tag lookup treats both kinds of layout
              // the same way.
              case -70651029: {
                if(tag.equals("layout/search_input_container_0")) {
                  return com.melretix.android.R.layout.search_input_container;
                }
                break;
              }
              case -9267996: {
                if(tag.equals("layout/list_item_attachment_0")) {
                  return R.layout.list_item_attachment;
                }
                break;
              }
              case 1364090: {
                if(tag.equals("layout/container_help_topic_list_0")) {
                  return com.melretix.android.R.layout.container_help_topic_list;
                }
                break;
              }
              case 84184777: {
                if(tag.equals("layout/dialog_message_info_0")) {
                  return com.melretix.android.R.layout.dialog_message_info;
                }
                break;
              }
              case 178897809: {
                if(tag.equals("layout/activity_company_case_list_0")) {
                  return R.layout.activity_company_case_list;
                }
                break;
              }
              case 213267169: {
                if(tag.equals("layout/activity_eula_0")) {
                  return R.layout.activity_eula;
                }
                break;
              }
              case 259065797: {
                if(tag.equals("layout/container_create_update_customer_0")) {
                  return com.melretix.android.R.layout.container_create_update_customer;
                }
                break;
              }
              case 284392701: {
                if(tag.equals("layout/activity_help_0")) {
                  return com.melretix.android.R.layout.activity_help;
                }
                break;
              }
              case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                  return R.layout.activity_main;
                }
                break;
              }
              case 625466279: {
                if(tag.equals("layout/activity_case_note_0")) {
                  return R.layout.activity_case_note;
                }
                break;
              }
              case 750525861: {
                if(tag.equals("layout/container_facebook_reply_0")) {
                  return R.layout.container_facebook_reply;
                }
                break;
              }
              case 848528794: {
                if(tag.equals("layout/activity_case_view_0")) {
                  return R.layout.activity_case_view;
                }
                break;
              }
              case 905977977: {
                if(tag.equals("layout/activity_case_macro_0")) {
                  return com.melretix.android.R.layout.activity_case_macro;
                }
                break;
              }
              case 1002436588: {
                if(tag.equals("layout/container_twitter_reply_0")) {
                  return R.layout.container_twitter_reply;
                }
                break;
              }
              case 1097210657: {
                if(tag.equals("layout/container_data_list_0")) {
                  return R.layout.container_data_list;
                }
                break;
              }
              case 1115436461: {
                if(tag.equals("layout/list_item_macro_0")) {
                  return R.layout.list_item_macro;
                }
                break;
              }
              case 1174882327: {
                if(tag.equals("layout/activity_case_reply_0")) {
                  return R.layout.activity_case_reply;
                }
                break;
              }
              case 1195130896: {
                if(tag.equals("layout/container_universal_search_0")) {
                  return com.melretix.android.R.layout.container_universal_search;
                }
                break;
              }
              case 1200271004: {
                if(tag.equals("layout/container_default_layout_0")) {
                  return com.melretix.android.R.layout.container_default_layout;
                }
                break;
              }
              case 1226275465: {
                if(tag.equals("layout/activity_default_container_0")) {
                  return R.layout.activity_default_container;
                }
                break;
              }
              case 1231771869: {
                if(tag.equals("layout/container_qna_reply_0")) {
                  return R.layout.container_qna_reply;
                }
                break;
              }
              case 1272688308: {
                if(tag.equals("layout/loading_dot_view_0")) {
                  return R.layout.loading_dot_view;
                }
                break;
              }
              case 1409244587: {
                if(tag.equals("layout/list_item_company_search_0")) {
                  return R.layout.list_item_company_search;
                }
                break;
              }
              case 1439246482: {
                if(tag.equals("layout/list_item_detail_0")) {
                  return R.layout.list_item_detail;
                }
                break;
              }
              case 1522344743: {
                if(tag.equals("layout/container_phone_reply_0")) {
                  return R.layout.container_phone_reply;
                }
                break;
              }
              case 1537336797: {
                if(tag.equals("layout/container_case_statuses_0")) {
                  return com.melretix.android.R.layout.container_case_statuses;
                }
                break;
              }
              case 1679390459: {
                if(tag.equals("layout/container_article_list_0")) {
                  return R.layout.container_article_list;
                }
                break;
              }
              case 1703027541: {
                if(tag.equals("layout/container_email_reply_0")) {
                  return com.melretix.android.R.layout.container_email_reply;
                }
                break;
              }
              case 1724990961: {
                if(tag.equals("layout/container_case_macro_0")) {
                  return com.melretix.android.R.layout.container_case_macro;
                }
                break;
              }
              // The empty_view tag maps to a layout that both getDataBinder overloads accept.
              case 1766961933: {
                if(tag.equals("layout/empty_view_0")) {
                  return com.melretix.android.R.layout.empty_view;
                }
                break;
              }
              case 1801512906: {
                if(tag.equals("layout/list_item_customer_search_0")) {
                  return R.layout.list_item_customer_search;
                }
                break;
              }
              case 1990661193: {
                if(tag.equals("layout/container_filters_0")) {
                  return R.layout.container_filters;
                }
                break;
              }
              case 1993895311: {
                if(tag.equals("layout/container_case_reply_0")) {
                  return com.melretix.android.R.layout.container_case_reply;
                }
                break;
              }
              case 2000227899: {
                if(tag.equals("layout/container_entity_detail_0")) {
                  return R.layout.container_entity_detail;
                }
                break;
              }
              // The digit inside the name is part of the layout name, so the accepted tag is
              // "layout/case_details_attachments_2_0", with "_0" added after it.
              case 2047729421: {
                if(tag.equals("layout/case_details_attachments_2_0")) {
                  return R.layout.case_details_attachments_2;
                }
                break;
              }
              case 2058321965: {
                if(tag.equals("layout/list_item_custom_field_0")) {
                  return R.layout.list_item_custom_field;
                }
                break;
              }
              case 2069316988: {
                if(tag.equals("layout/list_item_chat_message_event_0")) {
                  return R.layout.list_item_chat_message_event;
                }
                break;
              }
              case 2106211808: {
                if(tag.equals("layout/list_item_create_case_customer_search_result_0")) {
                  return R.layout.list_item_create_case_customer_search_result;
                }
                break;
              }
              // Highest label in the switch. A new entry can go anywhere, because labels only need
              // to be distinct constants and their order has no effect.
              case 2139836879: {
                if(tag.equals("layout/activity_company_detail_0")) {
                  return R.layout.activity_company_detail;
                }
                break;
              }
    }
    // Covers both a hash with no case and a hash that matched a case whose equals check failed. 0
    // is returned in either case, never a negative value or an exception.
    return 0;
  }
  /**
   * Maps an integer property id to its name by indexing the table in InnerBrLookup. For example, 0
   * gives "_all", 1 gives "assignedToMeNotificationEnabled" and 45, the last index, gives
   * "viewModel". Both 46 and -1 fail the bounds check and give null.
   */
  String convertBrIdToString(int localizedId) {
    // Checks both ends before indexing, so an out-of-range id returns null instead of throwing
    // ArrayIndexOutOfBoundsException. The upper limit follows the array length, so adding names
    // widens the accepted range without changing this line.
    if (localizedId < 0 || localizedId >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // Returns the table entry as stored. The table has no null entries, so a non-null result here
    // always means a valid id.
    String tmpVal = InnerBrLookup.sKeys[localizedId];
    return tmpVal;
  }
  /**
   * Nesting the table in its own static class means it is built when InnerBrLookup is first
   * touched, which here is the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Property names indexed by id, starting with "_all" at 0 and then in ascending string order.
     * An entry's position is its id, so inserting or removing an entry shifts every later id and
     * changes which name each integer returns.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"assignedToMeNotificationEnabled"
      ,"assignedToMyGroupNotificationEnabled"
      ,"attachmentSizeText"
      ,"attachmentViewModel"
      ,"attachments"
      ,"caseId"
      ,"caseType"
      ,"context"
      ,"createdAt"
      ,"currentUser"
      ,"customFields"
      ,"customer"
      ,"deskCase"
      ,"displayedMessages"
      ,"downloadFailed"
      ,"downloadPaused"
      ,"downloadPending"
      ,"downloaded"
      ,"downloading"
      ,"hiddenMessageCount"
      ,"inEditMode"
      ,"isInMacroPreviewMode"
      ,"label"
      ,"labels"
      ,"locked"
      ,"macroViewModel"
      ,"model"
      ,"name"
      ,"newCaseNotificationEnabled"
      ,"newNoteNotificationEnabled"
      ,"newResponseNotificationEnabled"
      ,"percentDownloaded"
      ,"previousViewModel"
      ,"priorityChangedNotificationEnabled"
      ,"readOnly"
      ,"reply"
      ,"showReplySection"
      ,"showSubject"
      ,"siteCustomFields"
      ,"statusWrapper"
      ,"subject"
      ,"totalItems"
      ,"twitterEnabled"
      ,"value"
      ,"viewModel"
    };
  }
}
