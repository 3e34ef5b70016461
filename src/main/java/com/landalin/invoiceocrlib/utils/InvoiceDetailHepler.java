/*
 * Looks up invoice-type metadata in the Registry under the "mobile_invoice_type" key. Both public
 * lookups scan that list for the first entry whose "typeId" matches the argument.
 * getInvoiceRowsByType then uses that entry's "id" as a second Registry key to fetch its field
 * rows, and getInvoiceCaption returns the entry's caption instead.
 */
package com.landalin.invoiceocrlib.utils;

import com.core.xml.StubObject;
import com.jaltatec.service.Registry;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票的详情信息
 */
public class InvoiceDetailHepler {
    /**
    	 * 根据具体发票的类型 获取对应的发票信息字段  步骤：（1）通过获取mobile_invoice_type获取所有的发票类型(2)根据具体的typeId 从步骤1中获取具体的发票 (3)通过具体的发票id来获取
    	 *
    	 * @param typeId  具体发票的typeId
    	 */
    public static List<StubObject> getInvoiceRowsByType(
            String typeId) {
        // Returned as an empty list when the type list is null, when no entry matches, or when the
        // matched entry's row list is null, so callers never get null.
        List<StubObject> rowList = new ArrayList<>();
        List<StubObject> invoiceTypeList = getInvoiceByTypeList();
        if (invoiceTypeList == null) {
            return rowList;
        }
        for (int i = 0; i < invoiceTypeList
                .size(); i++) {
            StubObject stObject = invoiceTypeList
                    .get(i);
            String type = stObject.getString(
                    "typeId", "");
            // typeId is the receiver of equals, so a null argument matches nothing, and an entry
            // lacking "typeId" reads as "".
            if (type.equals(typeId)) {
                String id = stObject.getString("id",
                        "");
                // The matched type's "id" is itself a Registry key whose entry list holds that
                // type's fields.
                List<StubObject> invoiceRowlist = Registry
                        .getRegEntryList(id);
                if (invoiceRowlist != null) {
                    rowList = invoiceRowlist;
                }
                // Only the first matching type is used, even if later entries share the same
                // typeId.
                break;
            }
        }
        return rowList;
    }
    /**
     *根据typeid 获取该类型的字段摘要
     * @param typeId
     */
    public static String getInvoiceCaption(String typeId){
        List<StubObject> rowList = new ArrayList<>();
        List<StubObject> invoiceTypeList = getInvoiceByTypeList();
        // Fallback caption, returned when the type list is null or no entry matches.
        String itemType = "其他";
        if (invoiceTypeList == null) {
            return itemType;
        }
        for (int i = 0; i < invoiceTypeList
                .size(); i++) {
            StubObject stObject = invoiceTypeList
                    .get(i);
            String type = stObject.getString(
                    "typeId", "");
            if (type.equals(typeId)) {
                String id = stObject.getString("id",
                        "");

                itemType = stObject.getCaption();
                return itemType ;
            }
        }
        return itemType;

    }

    /**
     * 获取发票的类型
     */
    private static List<StubObject> getInvoiceByTypeList() {
        return Registry
                .getRegEntryList("mobile_invoice_type");
    }
}
