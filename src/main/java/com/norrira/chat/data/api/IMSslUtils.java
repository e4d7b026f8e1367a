package com.norrira.chat.data.api;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the TLS setup for an HTTPS client: a socket factory and the X509TrustManager it was
 * initialized with. The public defaults are the platform's trust store and the platform's hostname
 * verifier. buildSslConfig combines an optional BKS client key store with optional certificates to
 * trust, and falls back to the system trust manager when no explicit manager or usable certificate
 * is given. createDefault is the only public builder, and it passes nothing, so its result uses
 * system trust and no custom client keys.
 */
public class IMSslUtils {

    /**
     * TrustManager 处理具体的证书的校验工作，这里使用系统默认的证书校验
     */
    public static X509TrustManager defaultTrustManager = loadSystemTrustManager();

    /**
     * HostnameVerifier 处理 hostname 的校验工作，这里使用系统默认的 hostname 校验
     */
    public static HostnameVerifier defaultHostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            // Fetches the platform default verifier on each check, so a later change to
            // HttpsURLConnection's default hostname verifier also changes what this verifier
            // accepts.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    };

    /**
     * SSL 配置类
     */
    public static class SslConfig {
        // SSLSocketFactory 用来创建 ssl socket
        public SSLSocketFactory socketFactory;

        // TrustManager 用来管理我们的证书校验
        public X509TrustManager trustManager;
    }


    /**
     * 创建默认的证书配置类（构造器）
     */
    public static SslConfig createDefault() {

        // With all arguments null, loadKeyManagers and loadTrustManagers both return null, so the
        // config uses defaultTrustManager.
        return buildSslConfig(null, null, null);

    }

    /**
     * 将参数传递给配置类
     */
    private static SslConfig buildSslConfig(X509TrustManager trustManager, InputStream bks, String password, InputStream... certificates) {
        SslConfig config = new SslConfig();

        try {
            SSLContext sslContext = null;
            TrustManager[] trustManagers = null;


            // A null result, returned when the stream or password is missing or loading fails,
            // lets SSLContext.init use its default key managers.
            KeyManager[] keyManagers = loadKeyManagers(bks, password);
            trustManagers = loadTrustManagers(certificates);

            // Precedence: an explicit trust manager wins, then the first X509 manager built from
            // the certificates, then the system manager.
            if (null == trustManager) {
                if (trustManagers != null) {
                    trustManager = findX509TrustManager(trustManagers);
                } else {
                    trustManager = defaultTrustManager;
                }
            }

            sslContext = SSLContext.getInstance("TLS");

            // A null SecureRandom makes SSLContext use its default randomness source.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            config.socketFactory = sslContext.getSocketFactory();
            config.trustManager = trustManager;

            return config;
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        }


    }

    /**
     * 系统默认的 X509TrustManager
     */
    private static X509TrustManager loadSystemTrustManager() {
        try {
            // Initializing with a null KeyStore makes the factory use the platform's default CA
            // store.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            return findX509TrustManager(factory.getTrustManagers());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }


    /**
     * Returns the first X509TrustManager in array order, or null if the array holds none.
     */
    private static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        for (TrustManager manager : trustManagers) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        return null;
    }

    /**
     * 自定义证书
     */
    private static KeyManager[] loadKeyManagers(InputStream bks, String password) {
        // Both the store stream and its password are required to load client keys.
        if (null == bks || password == null) {
            return null;
        }
        try {
            // BKS is the Bouncy Castle keystore format, so it needs a provider that supports that
            // type.
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            clientKeyStore.load(bks, password.toCharArray());

            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The same password both unlocks the store and recovers the private keys inside it.
            factory.init(clientKeyStore, password.toCharArray());
            return factory.getKeyManagers();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 可以去指定家的的证书
     */
    private static TrustManager[] loadTrustManagers(InputStream... certificates) {
        // A null or empty argument list means no custom trust, so buildSslConfig falls back to the
        // system manager.
        if (null == certificates || certificates.length <= 0) {
            return null;
        }
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) starts an empty in-memory key store to hold only the given certificates.
            keyStore.load(null);

            int index = 0;

            for (InputStream is : certificates) {
                // Aliases are the positions as strings, so three certificates are stored as "0",
                // "1" and "2". Each stream is closed after it is parsed.
                keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(is));
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // We will use the keystore to initialize TrustManagerFactory
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Trust managers built from this store trust only the certificates added above, not
            // the system CAs.
            factory.init(keyStore);
            return factory.getTrustManagers();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
