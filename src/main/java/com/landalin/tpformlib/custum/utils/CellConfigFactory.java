/*
 * Builds a fresh map of default form cell styling on each call: four text-appearance style
 * resource ids and two skinned color state lists, keyed by fixed string names.
 */
package com.landalin.tpformlib.custum.utils;

import android.content.Context;

import com.ef.utils.JfResourceUtil;
import com.landalin.tpformlib.R;

import java.util.HashMap;

public class CellConfigFactory {

    public static HashMap<String, Object> getDefaultCellConfig(Context context) {
        // Capacity 8 at load factor 0.75 allows 6 entries before rehashing, exactly the six stored
        // here. Values mix Integer ids and color lists, so readers must cast per key.
        HashMap<String, Object> defaultCellConfig = new HashMap<>(8);
        defaultCellConfig.put("FORM_APPEARANCE_SECTION", R.style.TextAppearance_Form_Section);
        defaultCellConfig.put("FORM_APPEARANCE_TEXT_LABEL", R.style.TextAppearance_Form_Label);
        defaultCellConfig.put("FORM_APPEARANCE_TEXT_VALUE", R.style.TextAppearance_Form_Value);
        defaultCellConfig.put("FORM_APPEARANCE_BUTTON", R.style.TextAppearance_Form_Button);
        defaultCellConfig.put("FORM_COLOR_LABEL",
                JfResourceUtil.getSkinColorStateList(R.color.tp_form_title_text_color));
        defaultCellConfig.put("FORM_COLOR_VALUE",
                JfResourceUtil.getSkinColorStateList(R.color.tp_form_value_text_color));
        return defaultCellConfig;
    }
}
