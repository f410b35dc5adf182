/*
 * Replacement of the app's back end: starts it when a test run starts, before Robolectric sets up
 * its sandbox (registered as a Surefire listener in pom.xml). Started there, its TLS classes are
 * set up by the JDK's own providers; inside the sandbox the first provider is Robolectric's
 * Conscrypt, with which the JDK's TLS server can't start.
 */
package stubserver;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.InputStream;
import java.net.URL;

public class StartServer extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        StubServer.ensureStarted();
        // one request over TLS, so that the server's TLS classes are set up now
        try (InputStream in = new URL("https://api-host.example/").openStream()) {
            in.read();
        } catch (java.io.FileNotFoundException notFound) {
            // the answer to an unknown path: the handshake is done
        }
    }
}
