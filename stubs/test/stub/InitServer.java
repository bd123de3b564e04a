// Stand-in for the init server: MockWebServer on loopback, set as the https proxy for the code's fixed URL.
package stub;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;

import javax.net.ssl.*;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.*;
import okhttp3.tls.*;

/**
 * Runs a loopback HTTPS proxy whose certificate becomes the default trust; after CONNECT it
 * answers init from flags (four values, or a lone error code), rejects bad real_name data and
 * records statistics events.
 */
public final class InitServer extends Dispatcher {
    public volatile String flags = "1,1,0,1";
    public final List<String> statistics = new CopyOnWriteArrayList<>();
    private final MockWebServer server = new MockWebServer();

    public InitServer() throws IOException {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("api.game-init.example").build();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true);
        server.setDispatcher(this);
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty("https.proxyHost", server.getHostName());
        System.setProperty("https.proxyPort", "" + server.getPort());
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse peek() {
        return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if ("CONNECT".equals(request.getMethod())) {
            return peek();
        }
        HttpUrl form = HttpUrl.get("http://form/?" + request.getBody().readUtf8());
        String path = request.getPath(), name = form.queryParameter("name"), reply = "{\"code\":0}";
        if (path.equals("/api/index/init")) {
            reply = !flags.contains(",") ? "{\"code\":" + flags + ",\"msg\":\"server busy\"}" : String.format("{\"code\":0,\"data\":"
                    + "{\"real_name\":%s,\"anti_addiction\":%s,\"holiday\":%s,\"real_name_use_api\":%s}}", (Object[]) flags.split(","));
        } else if (path.equals("/api/index/real_name") && (name == null || name.isEmpty()
                || !String.valueOf(form.queryParameter("id_card")).matches("\\d{17}[\\dX]"))) {
            reply = "{\"code\":1,\"msg\":\"姓名或身份证号不正确\"}";
        } else if (path.equals("/api/index/statistics")) {
            statistics.add(form.queryParameter("event") + " " + form.queryParameter("ad_space_id"));
        }
        return new MockResponse().setBody(reply);
    }
}
