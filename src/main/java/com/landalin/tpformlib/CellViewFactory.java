/*
 * Turns form descriptors into cell views. Row-type strings are looked up in a map of cell classes,
 * and the matching class is built by reflection. One lazily created shared instance holds the map.
 * The constructor fills it with defaults, and addFormRowDescriptor or setRowTypeMap add entries or
 * replace them. createViewForFormItemDescriptor gives sections a SectionCell and rows an instance
 * of their mapped class, falling back to "detail" for unknown types. A failed build is reported to
 * Bugly, and the method then returns null. Custom types must be registered before the cells that
 * use them are created.
 */
package com.landalin.tpformlib;

import android.content.Context;

import com.landalin.tpformlib.descriptor.FormItemDescriptor;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import com.landalin.tpformlib.descriptor.SectionDescriptor;
import com.landalin.tpformlib.view.Cell;
import com.landalin.tpformlib.view.FormAffixCell;
import com.landalin.tpformlib.view.FormBaseCell;
import com.landalin.tpformlib.view.FormBooleanFieldCell;
import com.landalin.tpformlib.view.FormBottomSheetCell;
import com.landalin.tpformlib.view.FormButtonFieldCell;
import com.landalin.tpformlib.view.FormButtonInlineFieldCell;
import com.landalin.tpformlib.view.FormCheckFieldCell;
import com.landalin.tpformlib.view.FormDateDialogFieldCell;
import com.landalin.tpformlib.view.FormDateInlineFieldCell;
import com.landalin.tpformlib.view.FormDetailHtmlTextVerticalFieldCell;
import com.landalin.tpformlib.view.FormDetailTextFieldCell;
import com.landalin.tpformlib.view.FormDetailTextInlineFieldCell;
import com.landalin.tpformlib.view.FormEditCurrencyFieldCell;
import com.landalin.tpformlib.view.FormEditEmailFieldCell;
import com.landalin.tpformlib.view.FormEditEmailInlineFieldCell;
import com.landalin.tpformlib.view.FormEditHTMLTextViewFieldCell;
import com.landalin.tpformlib.view.FormEditIntegerFieldCell;
import com.landalin.tpformlib.view.FormEditIntegerInlineFieldCell;
import com.landalin.tpformlib.view.FormEditNumberFieldCell;
import com.landalin.tpformlib.view.FormEditNumberInlineFieldCell;
import com.landalin.tpformlib.view.FormEditNumberMoneyInlineFieldCell;
import com.landalin.tpformlib.view.FormEditPasswordFieldCell;
import com.landalin.tpformlib.view.FormEditPasswordInlineFieldCell;
import com.landalin.tpformlib.view.FormEditPhoneFieldCell;
import com.landalin.tpformlib.view.FormEditTextFieldCell;
import com.landalin.tpformlib.view.FormEditTextInlineFieldCell;
import com.landalin.tpformlib.view.FormEditTextViewFieldCell;
import com.landalin.tpformlib.view.FormEditTextViewInlineFieldCell;
import com.landalin.tpformlib.view.FormEditURLFieldCell;
import com.landalin.tpformlib.view.FormExternalButtonFieldCell;
import com.landalin.tpformlib.view.FormHelpFieldCell;
import com.landalin.tpformlib.view.FormIntegerSliderFieldCell;
import com.landalin.tpformlib.view.FormMultipleDialogFieldCell;
import com.landalin.tpformlib.view.FormPickerDialogFieldCell;
import com.landalin.tpformlib.view.FormPickerDialogVerticalFieldCell;
import com.landalin.tpformlib.view.FormShowImageCell;
import com.landalin.tpformlib.view.FormSpinnerFieldCell;
import com.landalin.tpformlib.view.FormSpinnerInlineFieldCell;
import com.landalin.tpformlib.view.FormTextPickerDialogFieldCell;
import com.landalin.tpformlib.view.FormTimeDialogFieldCell;
import com.landalin.tpformlib.view.FormTimeInlineFieldCell;
import com.landalin.tpformlib.view.FormUserHelpFieldCell;
import com.landalin.tpformlib.view.SectionCell;
import com.landalin.tpformlib.view.SeperatorSectionCell;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Constructor;
import java.util.HashMap;

/**
 * Cell 視圖工廠
 */
public class CellViewFactory {

    private static final String TAG = "CellViewFactory";
    /**
     * Row type to cell class. Several keys share one class: "name" and "detail" both map to
     * FormDetailTextFieldCell, and "date" and "datePicker" both map to FormDateDialogFieldCell.
     * Every class here needs a public (Context, RowDescriptor) constructor, because that is the
     * only one createViewForFormItemDescriptor looks up.
     */
    private final HashMap<String, Class<? extends FormBaseCell>> mViewRowTypeMap;
    /**
     * Stays null until the first getInstance call.
     */
    private static CellViewFactory instance = null;

    /**
     * 静态工厂方法
     */
    public static CellViewFactory getInstance() {
        // The first call builds the instance with the default map, and every later call returns
        // that same object. Because the constructor is public, other instances can exist with maps
        // of their own, and registrations made through the static method do not reach them.
        if (instance == null)
            instance = new CellViewFactory();
        return instance;
    }

    /**
     * 添加新的 RowDescriptor
     *
     * @param rowType
     * @param klass
     */
    public static void addFormRowDescriptor(String rowType, Class klass) {
        // Writes into the shared instance's map, and an existing key is overwritten. The raw Class
        // parameter lets any class in. A class without the required constructor only fails later,
        // when creation falls into the catch block and returns null.
        CellViewFactory.getInstance().mViewRowTypeMap.put(rowType, klass);
    }

    /**
     * Every new instance starts from these defaults only; entries added to another instance are
     * not copied over.
     */
    public CellViewFactory() {
        this.mViewRowTypeMap = new HashMap<>();
        // "nameVertical" and "detailInline" both resolve to FormDetailTextInlineFieldCell.
        this.mViewRowTypeMap.put("name", FormDetailTextFieldCell.class);
        this.mViewRowTypeMap.put("nameVertical", FormDetailTextInlineFieldCell.class);

        this.mViewRowTypeMap.put("detailInline", FormDetailTextInlineFieldCell.class);
        this.mViewRowTypeMap.put("detail", FormDetailTextFieldCell.class);

        // Editable and toggle fields. Most have a plain key and an "Inline" key that map to
        // different classes.
        this.mViewRowTypeMap.put("text", FormEditTextFieldCell.class);
        this.mViewRowTypeMap.put("textInline", FormEditTextInlineFieldCell.class);
        this.mViewRowTypeMap.put("textView", FormEditTextViewFieldCell.class);
        this.mViewRowTypeMap.put("textViewInline", FormEditTextViewInlineFieldCell.class);
        this.mViewRowTypeMap.put("booleanSwitch", FormBooleanFieldCell.class);
        this.mViewRowTypeMap.put("booleanCheck", FormCheckFieldCell.class);
        this.mViewRowTypeMap.put("button", FormButtonFieldCell.class);
        this.mViewRowTypeMap.put("buttonInline", FormButtonInlineFieldCell.class);
        this.mViewRowTypeMap.put("date", FormDateDialogFieldCell.class);
        this.mViewRowTypeMap.put("datePicker", FormDateDialogFieldCell.class);
        this.mViewRowTypeMap.put("dateInline", FormDateInlineFieldCell.class);
        this.mViewRowTypeMap.put("time", FormTimeDialogFieldCell.class);
        this.mViewRowTypeMap.put("timeInline", FormTimeInlineFieldCell.class);

        // Numeric, contact and credential inputs, again split into plain and inline variants.
        this.mViewRowTypeMap.put("number", FormEditNumberFieldCell.class);
        this.mViewRowTypeMap.put("numberInline", FormEditNumberInlineFieldCell.class);
        this.mViewRowTypeMap.put("numberMoneyInline", FormEditNumberMoneyInlineFieldCell.class);
        this.mViewRowTypeMap.put("currency", FormEditCurrencyFieldCell.class);
        this.mViewRowTypeMap.put("integer", FormEditIntegerFieldCell.class);
        this.mViewRowTypeMap.put("integerInline", FormEditIntegerInlineFieldCell.class);
        this.mViewRowTypeMap.put("phone", FormEditPhoneFieldCell.class);
        this.mViewRowTypeMap.put("url", FormEditURLFieldCell.class);
        this.mViewRowTypeMap.put("password", FormEditPasswordFieldCell.class);
        this.mViewRowTypeMap.put("passwordInline", FormEditPasswordInlineFieldCell.class);
        this.mViewRowTypeMap.put("email", FormEditEmailFieldCell.class);
        this.mViewRowTypeMap.put("emailInline", FormEditEmailInlineFieldCell.class);

        // Choice-style rows: text picker, spinners, picker dialogs, multiple-choice dialog and
        // slider.
        this.mViewRowTypeMap.put("textPickerDialog", FormTextPickerDialogFieldCell.class);
        this.mViewRowTypeMap.put("selectorSpinner", FormSpinnerFieldCell.class);
        this.mViewRowTypeMap.put("selectorSpinnerInline", FormSpinnerInlineFieldCell.class);
        this.mViewRowTypeMap.put("selectorPickerDialog", FormPickerDialogFieldCell.class);
        this.mViewRowTypeMap.put("selectorPickerDialogVertical", FormPickerDialogVerticalFieldCell.class);
        this.mViewRowTypeMap.put("selectorMultipleDialog", FormMultipleDialogFieldCell.class);
        this.mViewRowTypeMap.put("integerSlider", FormIntegerSliderFieldCell.class);

        // Remaining special rows, including the section separator, which is keyed here like an
        // ordinary row type.
        this.mViewRowTypeMap.put("external", FormExternalButtonFieldCell.class);
        this.mViewRowTypeMap.put("htmlText", FormEditHTMLTextViewFieldCell.class);
        this.mViewRowTypeMap.put("sectionSeperator", SeperatorSectionCell.class);
        this.mViewRowTypeMap.put("htmlVertical", FormDetailHtmlTextVerticalFieldCell.class);
        this.mViewRowTypeMap.put("imageShow", FormShowImageCell.class);
        this.mViewRowTypeMap.put("bottomSheet", FormBottomSheetCell.class);
        this.mViewRowTypeMap.put("affix", FormAffixCell.class);
        this.mViewRowTypeMap.put("helpField", FormHelpFieldCell.class);
        this.mViewRowTypeMap.put("userhelpField", FormUserHelpFieldCell.class);
    }

    /**
     * Returns null when the item is neither a section nor a row, or when building the row cell
     * fails, so callers must handle a null cell.
     */
    public Cell createViewForFormItemDescriptor(Context context, FormItemDescriptor item) {
        Cell componentView = null;
        // Sections never go through the map; they always get a SectionCell.
        if (item instanceof SectionDescriptor) {
            componentView = new SectionCell(context, (SectionDescriptor) item);
        } else if (item instanceof RowDescriptor) {
            RowDescriptor rowItem = (RowDescriptor) item;
            try {
                // 查找FormCellItem Map
                String rowType = rowItem.getRowType();
                // An unknown type falls back to "detail". For example, a row type "foo" that is
                // not in the map is built as a FormDetailTextFieldCell. A null row type also falls
                // back this way, unless a null key has been registered.
                if (!this.mViewRowTypeMap.containsKey(rowType))
                    rowType = "detail";
                Class<? extends FormBaseCell> viewClass = this.mViewRowTypeMap.get(rowType);
                // getConstructor finds only a public constructor whose parameters are exactly
                // (Context, RowDescriptor).
                Constructor<? extends FormBaseCell> constructor = viewClass.getConstructor(Context.class, RowDescriptor.class);
                componentView = constructor.newInstance(context, rowItem);
            } catch (Exception e) {
                // Reflection errors and exceptions thrown inside the cell's constructor are
                // reported, not rethrown, so componentView stays null.
                CrashReport.postCatchedException(e);
            }
        }

        return componentView;
    }

    /**
     * Works like addFormRowDescriptor, but on this instance and with a type-checked class
     * argument.
     */
    public void setRowTypeMap(String rowType, Class<? extends FormBaseCell> cellViewClass) {
        this.mViewRowTypeMap.put(rowType, cellViewClass);
    }
}
