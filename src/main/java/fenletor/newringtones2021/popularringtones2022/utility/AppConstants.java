/*
 * Fills a set of app-wide strings once, in the static initializer, when the class is first used: a
 * token signed by TokenEncryptionApi, an Authorization header value built from it, and five
 * package-name constants.
 */
package fenletor.newringtones2021.popularringtones2022.utility;

public class AppConstants {
    public static String token, authorizationHeader, authorizationHeaderName, topRingtonesPackage, s20RingtonesPackage, galaxyS9Package, smsRingtonesPackage, s10RingtonesPackage;

    static {
        // Creates the shared TokenEncryptionApi instance only if none was set, so createToken has
        // an object to run on.
        if(TokenEncryptionApi.instance == null){
            TokenEncryptionApi.instance = new TokenEncryptionApi();
        }
        token = TokenEncryptionApi.instance.createToken();
        authorizationHeader = "Bearer " + token;
        authorizationHeaderName = "Authorization";
        topRingtonesPackage = "topringtones.newringtones.sonneries";
        s20RingtonesPackage = "s20ringtones.bestringtones.tones";
        galaxyS9Package = "galaxys9ringtones.ringtonesfors9.notifications";
        smsRingtonesPackage = "smsringtones.besttones.notificationsounds";
        s10RingtonesPackage = "samsungs10ringtones.ringtonesforgalaxys10.s10originaltones";
    }
}
