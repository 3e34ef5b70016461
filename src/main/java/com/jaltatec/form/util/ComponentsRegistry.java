package com.jaltatec.form.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the component names a form XML uses in clazz="..." to their classes. A name that is
 * already a class name (holds a dot) is used as it is.
 */
public class ComponentsRegistry {

    private static final Map<String, String> COMPONENTS = new HashMap<>();

    static {
        String comp = "com.jaltatec.form.comp.";
        for (String name : new String[]{"Group", "FormButton", "FormCardButton", "FormTextInput", "FormYMDHMText",
                "FormCheckBox", "FormRadioButton", "FormRadioGroup", "FormSpinner", "FormImage", "FormLabel",
                "FormDataSetFieldComboBox", "FormAffixServerButton"}) {
            COMPONENTS.put(name, comp + name);
        }
        COMPONENTS.put("FormSign", comp + "sign.FormSign");
        COMPONENTS.put("ImageSelectorGrid", comp + "multiple_images_selector.ImageSelectorGrid");
        COMPONENTS.put("ShoppingCar", comp + "shoppingcar.ShoppingCar");
        COMPONENTS.put("ShoppingShow", comp + "shoppingshow.ShoppingShow");
        COMPONENTS.put("Commodity", comp + "commodity.Commodity");
        COMPONENTS.put("FormViewContainer", "com.jaltatec.form.application.FormViewContainer");
        COMPONENTS.put("FormCardView", "com.landalin.tpformlib.custum.view.FormCardView");
        String model = "com.jaltatec.form.model.";
        for (String name : new String[]{"ModelContainer", "JSONFormModel", "MDModel", "ShoppingCarFormModel",
                "ColumnModel", "Column", "ColumnGroup"}) {
            COMPONENTS.put(name, model + name);
        }
    }

    private ComponentsRegistry() {
    }

    public static String getComponentName(String clazz) {
        if (clazz == null || clazz.contains(".")) {
            return clazz;
        }
        String name = COMPONENTS.get(clazz);
        return name == null ? clazz : name;
    }
}
