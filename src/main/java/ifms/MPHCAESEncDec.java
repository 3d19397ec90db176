package ifms;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

/**
 * MPHC AES Crypt Class File
 */
public class MPHCAESEncDec {

    private static Cipher aesCipher;
    private static byte[] aesKey;
    private static SecretKeySpec aeskeySpec;

    /**
     * Load Key Function
     * @param key : path of the key file
     * @return key bytes
     * @throws Exception 
     */
    public static byte[] loadKey(String key) throws Exception {
        // Load key bytes from file
        File keyFile = new File(key);
        byte[] keyBytes = new byte[(int) keyFile.length()];
        FileInputStream keyStream = new FileInputStream(key);
        keyStream.read(keyBytes);
        keyStream.close();
        return keyBytes;
    }


    /**
     * MPHC AES Encryption Method to encrypt File
     * @param fileIn  : Plain input text file
     * @param fileOut : Encrypted Output file
     * @param keystr  : AES Key file
     * @throws Exception 
     */
    public static void EncryptFile(String fileIn, String fileOut,String keystr) throws Exception {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        CipherOutputStream cos = null;
        byte[] data = new byte[1024];
        int read;
        aesKey = loadKey(keystr);
        aesCipher = Cipher.getInstance("AES");
        aeskeySpec = new SecretKeySpec(aesKey, "AES");
        aesCipher.init(Cipher.ENCRYPT_MODE, aeskeySpec);
        fis = new FileInputStream(fileIn);
        fos = new FileOutputStream(fileOut);
        cos = new CipherOutputStream(fos, aesCipher);
        try {
            while ((read = fis.read(data)) != -1) {
                cos.write(data, 0, read);
            }
        } finally {
            cos.close();
            fis.close();
        }
    }

    /**
     * Decryption of File 
     * @param fileIn  : Encrypted input text file
     * @param fileOut  : Decrypted out text file
     * @param keystr  : AES Key file
     * @throws Exception 
     */
    public static void DecryptFile(String fileIn, String fileOut,String keystr) throws Exception {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        CipherInputStream cis = null;
        int read;
        aesKey = loadKey(keystr);
        aesCipher = Cipher.getInstance("AES");
        aeskeySpec = new SecretKeySpec(aesKey, "AES");
        aesCipher.init(Cipher.DECRYPT_MODE, aeskeySpec);
        fis = new FileInputStream(fileIn);
        cis = new CipherInputStream(fis, aesCipher);
        fos = new FileOutputStream(fileOut);
        try {
            while ((read = cis.read()) != -1) {
                fos.write(read);
            }
        } finally {
            fis.close();
            cis.close();
            fos.close();
        }
    }

    /**
     * encryption of Data
     * @param text : Data string to encrypt
     * @param keyFile : AES Key file
     * @return Encrypted Data String
     * @throws Exception 
     */
    public static String EncryptData(String text,String keyFile) throws Exception {
        String encryptedData = null;
        aesKey = loadKey(keyFile);
        aesCipher = Cipher.getInstance("AES");
        aeskeySpec = new SecretKeySpec(aesKey, "AES");
        aesCipher.init(Cipher.ENCRYPT_MODE, aeskeySpec);
        byte[] bytePlainText = text.getBytes();
        byte[] cipherText = aesCipher.doFinal(bytePlainText);
        encryptedData = Base64.getEncoder().encodeToString(cipherText);
        return encryptedData;
    }
    
    /**
     * Decryption of Data
     * @param str : encrypted data string
     * @param keyFile : AES Key file
     * @return Decrypted data string
     * @throws Exception 
     */
    public static String DecryptData(String str,String keyFile) throws Exception {
        byte[] bytePlainText = null;
        aesKey = loadKey(keyFile);
        aesCipher = Cipher.getInstance("AES");
        aeskeySpec = new SecretKeySpec(aesKey, "AES");
        aesCipher.init(Cipher.DECRYPT_MODE, aeskeySpec);
        byte[] base64decodedBytes = Base64.getDecoder().decode(str);
        bytePlainText = aesCipher.doFinal(base64decodedBytes);
        String decryptedData = new String(bytePlainText);
        return decryptedData;
        
    }
}
