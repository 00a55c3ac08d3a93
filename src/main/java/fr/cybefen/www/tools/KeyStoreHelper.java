/*
 * Creates an RSA key pair in the Android key store under an alias and reads back its certificate
 * as a Base64 string. createKeys must have run for the alias before getSigningKey returns anything
 * other than null. Both methods open the store on their own, and the alias is the only thing they
 * share.
 */
package fr.cybefen.www.tools;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import fr.cybefen.www.global.Constants;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

/**
 * An RSA key pair kept in the Android key store under an alias; its certificate gives a string
 * that stays the same from launch to launch.
 */
public class KeyStoreHelper {

    public static void createKeys(Context context, String alias) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(Constants.SecurityConstants.KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
        // The key store has to be loaded before any lookup; null means no input stream and no
        // password.
        keyStore.load(null);
        // An alias that already exists keeps its keys, so repeat calls never replace the pair and
        // the certificate string stays the same.
        if (keyStore.containsAlias(alias)) return;
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // The certificate is valid from now until 30 years later.
        end.add(Calendar.YEAR, 30);
        KeyPairGenerator generator = KeyPairGenerator.getInstance(Constants.SecurityConstants.TYPE_RSA,
                Constants.SecurityConstants.KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
        // The certificate is self-signed, with subject CN=<alias> and serial number 1.
        generator.initialize(new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(new X500Principal("CN=" + alias))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build());
        // The pair goes straight into the key store under the alias; the returned KeyPair is not
        // kept.
        generator.generateKeyPair();
    }

    /**
     * Null when the alias has no key.
     */
    public static String getSigningKey(String alias) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(Constants.SecurityConstants.KEYSTORE_PROVIDER_ANDROID_KEYSTORE);
        keyStore.load(null);
        java.security.cert.Certificate certificate = keyStore.getCertificate(alias);
        // NO_WRAP gives the DER bytes of the certificate as a single line of Base64 with no line
        // breaks.
        return certificate == null ? null : Base64.encodeToString(certificate.getEncoded(), Base64.NO_WRAP);
    }
}
