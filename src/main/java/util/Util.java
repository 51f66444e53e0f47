/*
 * Static helpers for strings and app assets: emptiness checks, checking and reading assets, and
 * AES decryption of a stream into text. Both reading paths go through read, which loads the whole
 * stream into memory, decodes it as UTF-8 and closes the stream.
 */
package util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Util
{
    private static final String ASSET_PREFIX = "file:///android_asset/";

    public static boolean isEmpty(String s)
    {
        return s == null || s.length() == 0;
    }

    /**
     * Blank also covers whitespace-only text, e.g. "  " is blank but not empty.
     */
    public static boolean isBlank(String s)
    {
        return s == null || s.trim().length() == 0;
    }

    public static boolean assetExists(Context context, String path)
    {
        if (path.startsWith(ASSET_PREFIX))
            path = path.substring(ASSET_PREFIX.length());
        try
        {
            context.getAssets().open(path).close();
            return true;
        }
        catch (IOException e)
        {
            return false;
        }
    }

    /**
     * Errors are printed and give an empty string, so a missing file and an empty file return the
     * same result.
     */
    public static String readAsset(Context context, String path)
    {
        try
        {
            return read(context.getAssets().open(path));
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * AES in CBC mode with PKCS5 padding. The key and iv strings become bytes in the platform's
     * default charset, so the key's byte length (16, 24 or 32) picks the AES key size, and iv must
     * give 16 bytes.
     */
    public static String decrypt(InputStream in, String key, String iv) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IOException
    {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec(iv.getBytes()));
        return read(new CipherInputStream(in, cipher));
    }

    private static String read(InputStream in) throws IOException
    {
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; )
                out.write(buffer, 0, n);
            // Bytes are collected first and decoded once, so a multi-byte UTF-8 character split
            // across two reads still decodes correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
        finally
        {
            in.close();
        }
    }
}
