package com.torravio.common.crypto;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.torravio.uci.common.Parameters;

/**
 * Decrypts the PIN fields: Base64 of AES/ECB/PKCS5Padding under the 16-character key crypto.key
 * of uci.properties.
 */
public class Decrypt {

	/**
	 * The clear text of pEncrypted.
	 */
	public String decrypt(String pEncrypted) throws Exception {
		byte[] key = Parameters.getInstance().getValue("crypto.key").getBytes(StandardCharsets.UTF_8);
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
		byte[] clear = cipher.doFinal(Base64.getDecoder().decode(pEncrypted.trim()));
		return new String(clear, StandardCharsets.UTF_8);
	}

}
