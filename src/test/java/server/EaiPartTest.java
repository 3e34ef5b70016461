package server;

import com.core.xml.StubObject;
import com.jaltatec.builder.base.data.EFDataSet;
import com.jaltatec.builder.base.data.EFRowSet;
import com.jaltatec.eai.EAI;
import com.jaltatec.eai.data.JParamObject;
import com.jaltatec.eai.data.JResponseObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The EAI login, called through the app's EAI client as com.ef.util.LoginUtil calls it. */
public class EaiPartTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        EAI.Protocol = "http";
        EAI.Server = "127.0.0.1";
        EAI.Port = String.valueOf(server.port());
        EAI.Path = "BSServer";
        EAI.Service = "Android";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginChecksThePasswordAndAnswersTheUsersRightsAndImAccount() throws Exception {
        assertEquals(-1, login("zhangsan", "wrong").getErrorCode());
        assertEquals(-1, login("zhaoliu", "Zl123456").getErrorCode());

        JResponseObject ro = login("zhangsan", "Zs123456");
        assertEquals(0, ro.getErrorCode());
        JResponseObject pingtai = (JResponseObject) ro.getResponseMap().get("pingtai");
        assertTrue(((Map) pingtai.getResponseMap().get("GNQX")).containsKey("RWGL"));
        StubObject app = (StubObject) ((Map) pingtai.getResponseMap().get("mobile_resource")).get("OSPMobileAlrovioSafe");
        assertEquals("1.0.0", app.getStubTable().get("androidRESVersion"));
        EFRowSet im = (EFRowSet) ((EFDataSet) ro.getResponseMap().get("extrawx")).getRowSetArray().get(0);
        assertEquals("10001", im.getString("F_IM_USERID", ""));
        assertEquals("20001", im.getString("group_id", ""));
        EFRowSet chat = (EFRowSet) ((EFDataSet) ro.getResponseMap().get("chatpermission")).getRowSetArray().get(0);
        assertEquals("10004", chat.getString("F_USERID", ""));
    }

    private static JResponseObject login(String user, String password) throws Exception {
        JParamObject po = JParamObject.Create();
        po.SetValueByParamName("UserName", user);
        po.SetValueByParamName("UserPass", password);
        return EAI.DAL.IOM("SecurityObject", "login", po);
    }
}
