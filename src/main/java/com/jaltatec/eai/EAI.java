package com.jaltatec.eai;

import com.jaltatec.eai.data.JParamObject;
import com.jaltatec.eai.data.JResponseObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The client of the EAI back end: Protocol://Server:Port/Path/Service takes a call (the object
 * and method to run, or a server key, with its JParamObject) as a serialized Java object in an
 * HTTP POST and answers with a serialized JResponseObject.
 */
public class EAI {

    public static String Protocol = "http";
    public static String Server;
    public static String Port;
    public static String Path;
    public static String Service;

    /** One call as it goes over the wire. */
    public static class Call implements Serializable {
        public final String objectName;
        public final String methodName;
        public final String serverKey;
        public final JParamObject param;
        public final Object[] args;

        Call(String objectName, String methodName, String serverKey, JParamObject param, Object[] args) {
            this.objectName = objectName;
            this.methodName = methodName;
            this.serverKey = serverKey;
            this.param = param;
            this.args = args;
        }
    }

    public static String getServiceUrl() {
        StringBuilder url = new StringBuilder().append(Protocol).append("://").append(Server);
        if (Port != null && !Port.isEmpty()) {
            url.append(':').append(Port);
        }
        if (Path != null && !Path.isEmpty()) {
            url.append('/').append(Path);
        }
        if (Service != null && !Service.isEmpty()) {
            url.append('/').append(Service);
        }
        return url.toString();
    }

    /** The data access layer: the calls the app makes. */
    public static class DAL {

        /**
         * Runs method of the server object objectName with the parameters (args: the further
         * values the method takes, may be null).
         */
        public static JResponseObject IOM(String objectName, String methodName, JParamObject po, Object... args) throws Exception {
            return send(new Call(objectName, methodName, null, po, args));
        }

        /**
         * Runs the service the server knows under serverKey.
         */
        public static JResponseObject SVR(String serverKey, JParamObject po) throws Exception {
            return send(new Call(null, null, serverKey, po, null));
        }

        private static JResponseObject send(Call call) throws IOException, ClassNotFoundException {
            HttpURLConnection connection = (HttpURLConnection) new URL(getServiceUrl()).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setConnectTimeout(20000);
                connection.setReadTimeout(30000);
                connection.setRequestProperty("Content-Type", "application/x-java-serialized-object");
                try (OutputStream out = connection.getOutputStream();
                     ObjectOutputStream objects = new ObjectOutputStream(out)) {
                    objects.writeObject(call);
                }
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return new JResponseObject(-1, "HTTP " + connection.getResponseCode(), null);
                }
                try (InputStream in = connection.getInputStream();
                     ObjectInputStream objects = new ObjectInputStream(in) {
                         // the answer is read only as the JDK's values and collections and the back end's data classes
                         @Override
                         protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                             if (!desc.getName().matches("(\\[+L)?(java\\.(lang|math|sql)\\.[\\w$]+|(java\\.util|com\\.jaltatec|com\\.core)\\.[\\w.$]+);?|\\[+[ZBCSIJFD]")) {
                                 throw new InvalidClassException(desc.getName(), "not a class of an EAI answer");
                             }
                             return super.resolveClass(desc);
                         }
                     }) {
                    return (JResponseObject) objects.readObject();
                }
            } finally {
                connection.disconnect();
            }
        }
    }
}
