package ifms;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Main Method for AES Encrypt Decrypt
 */
public class Main {
    /**
     * Decoding  String or Parameter
     * @param string
     * @return Decoded String 
     */
    public static String decode (String string){
        try {
            String prevURL = "";
            String decodeURL=string;
            while(!prevURL.equals(decodeURL))
            {
                prevURL=decodeURL;
                decodeURL= URLDecoder.decode( decodeURL, "UTF-8" );
            }
            return decodeURL;
        } catch (UnsupportedEncodingException e) {
            return "Issue while decoding" + e.getMessage();
        }
    }

    public static void main(String[] args) {
        // Check Arguments Exists Or not 
        if (args.length==0){
            System.out.println("This will work with only Parameters.");
            return;
        }
        // Parameters variable for application
        String keystr="/var/www/html/aierp/app/Http/Controllers/Online_rti/KEY_LAW.key";
        String data="";
        String resultToEnc="";
        String resultToDec="";
        String fileResToEnc="";
        String fileResToDec="";
        try{
          /*If First Parameter is 1 than it will execute Encryption Data String Block*/
        if ("1".equals(args[0])) {
              data = decode(args[1]);
              resultToEnc = MPHCAESEncDec.EncryptData(data,keystr);
              System.out.println(resultToEnc);
        }
         /*If First Parameter is 2 than it will execute Decryption Data String Block*/
        if ("2".equals(args[0])) {
              data = args[1];
              resultToDec = MPHCAESEncDec.DecryptData(data,keystr);
              System.out.println(resultToDec);
        }
         /*If First Parameter is 3 than it will execute Encryption File */
        if ("3".equals(args[0])){
            fileResToEnc=args[1];
            fileResToDec=args[2];
             MPHCAESEncDec.EncryptFile(fileResToEnc, fileResToDec, keystr);
        }
         /*If First Parameter is 4 than it will execute Decryption File */
        if ("4".equals(args[0])){
            fileResToDec=args[2];
             MPHCAESEncDec.DecryptFile(args[1], fileResToDec,keystr);
        }
        } catch (Exception e){
            e.printStackTrace();
            System.exit(1);
        }                  
    }
}
