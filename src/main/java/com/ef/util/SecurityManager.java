/*
 * Grants or denies functions by their GNBH code against a permission map held by BaseApp, and
 * fills that map from the server. getUserLimitWithUserName must run first; until it does, any stub
 * with a non-empty GNBH is denied.
 */
package com.ef.util;

import android.content.Context;

import com.core.xml.StubObject;
import com.ef.base.BaseApp;
import com.jaltatec.eai.EAI;
import com.jaltatec.eai.data.JParamObject;
import com.jaltatec.eai.data.JResponseObject;
import com.jaltatec.service.security.SecurityContext;

import java.util.Hashtable;
import java.util.Map;

public class SecurityManager {
    /**
     * Access is granted only if the map exists, is non-empty and holds a non-null value under
     * gnbh.
     */
    private static boolean checkGNQXWithGNBH(Context context, String gnbh) {
        Map qxmap = ((BaseApp) context.getApplicationContext()).getQxMap();
        if (qxmap != null) {
            if (!qxmap.isEmpty()) {
                if (qxmap.get(gnbh) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean checkGNQXWithStub(Context context, StubObject stubObject) {
        String gnbh = stubObject.getString("GNBH", "");
        // A stub with no GNBH code is never restricted.
        if (!gnbh.equals("")) {
            return checkGNQXWithGNBH(context, gnbh);
        } else {
            return true;
        }
    }

    public static void getUserLimitWithUserName(Context context, String userName) {
        JParamObject po = JParamObject.Create();
        po.SetValueByParamName("UserName", userName);
        JResponseObject ro = null;
        // A failed request is printed and leaves the existing map unchanged.
        try {
            ro = EAI.DAL.IOM(
                    "SecurityObject",
                    "getUserFunctionLimitMap", po, null,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ro == null)
            return;

        // An error code of -1 keeps the old map; any other code replaces it.
        if (ro.getErrorCode() != -1) {
            Object obj = ro.getResponseObject();
            Hashtable map = ((SecurityContext) obj).getStubTable();
            Object mapObj = null;
            if (map != null) {
                // The entry key is userName plus "_Map", so user "u1" reads "u1_Map". If that
                // entry is absent, null is stored, and every later GNBH check is denied.
                mapObj = map.get(userName + "_Map");
                ((BaseApp) context.getApplicationContext()).setQxMap((Map) mapObj);
            }
        }
    }
}
