/*
 * Shows a fixed privacy policy as styled text in one text view, under an action bar with an up
 * arrow and a title taken from a string resource. onCreate inflates the layout and has ButterKnife
 * fill tv_desc through PrivacyActivity_ViewBinding. It then sets up the action bar if one exists,
 * parses an inline HTML string with Html.fromHtml and puts the result in the view. The only state
 * is the bound text view, and nothing is saved or restored when the activity is recreated. onClick
 * is required by a supertype and reacts to no view.
 */
package fenletor.newringtones2021.popularringtones2022;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.BaseActivity;

import butterknife.ButterKnife;

public class PrivacyActivity extends BaseActivity {

    /**
     * Only PrivacyActivity_ViewBinding assigns this field, and it does so when ButterKnife.bind
     * runs in onCreate. It is null before that call. It cannot be private, because the binding
     * class writes it directly from the same package. Nothing in this class reassigns it.
     */
    public AppCompatTextView tv_desc;

    /**
     * Nothing in this class registers the activity as a click listener on any view, so calls
     * arrive only through whatever the supertype wires up.
     */
    @Override
    public void onClick(View v) {
        // The switch has no case labels, so every view id falls through and the click has no
        // effect. To handle a view, add a case for its R.id value here.
        switch (v.getId()) {

        }
    }

    /**
     * The steps must run in this order: super, then the layout, then binding, then the action bar
     * and the text. If bind runs before setContentView, it searches a window without tv_desc and
     * throws. If setText moves above bind, it uses a null tv_desc. On API 24 and up, the
     * one-argument Html.fromHtml behaves like FROM_HTML_MODE_LEGACY, which puts blank lines
     * between block elements such as h1, div and li.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This call must come first. Activity throws SuperNotCalledException if super.onCreate
        // never runs. AppCompat also sets up its delegate here, and getSupportActionBar below
        // depends on that delegate.
        super.onCreate(savedInstanceState);
        // Inflates activity_privacy into the window. The layout must contain a view with id
        // tv_desc that is an AppCompatTextView or a subclass, because the binding looks it up by
        // both that id and that type.
        setContentView(R.layout.activity_privacy);

        // ButterKnife finds PrivacyActivity_ViewBinding by adding the _ViewBinding suffix to this
        // class's name. It runs that class's constructor with this activity and the window's decor
        // view, which sets tv_desc. A missing or wrongly typed view throws IllegalStateException
        // here, before any text is set. The returned Unbinder is discarded, and its unbind method
        // is empty anyway.
        ButterKnife.bind(this);

        // getSupportActionBar returns null when the theme provides no action bar and no toolbar
        // was installed with setSupportActionBar. In that case all title and arrow setup is
        // skipped instead of throwing. Each of the three calls below fetches the bar again.
        if (getSupportActionBar() != null) {
            // Shows the up arrow at the start of the bar. A tap on it reaches the activity as a
            // menu item with id android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Enables the home area of the bar, which is where the up arrow is drawn.
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The title comes from the string resource parameter_1, so it follows the device
            // locale when translated resources exist. It replaces the default title, which is the
            // activity label from the manifest.
            getSupportActionBar().setTitle(R.string.parameter_1);
        }

        // Html.fromHtml treats the embedded "\n" characters as plain whitespace. Visible line
        // breaks come only from tags such as br, h1-h6, div and li. Text edits therefore need
        // tags, not newlines, to start a new line. Attributes such as class, and the inline
        // line-height style, do not change how this text is laid out. Entities like &gt; are
        // decoded, so a literal ">" in the text should stay escaped. Links are turned into spans,
        // but the view decides whether a tap on them does anything. The whole document is parsed
        // on the main thread on every onCreate, including after a rotation.
        tv_desc.setText(Html.fromHtml("<h1 class=\"name\">"+"New Best Ringtones and Notifications 2018 / 2019"+"</h1>" +
                "<span class=\"job-title\">2020/2021</span>"+
                "<h2 class=\"lead\">Privacy Policy</h2>"+
                "<h2 class=\"section-title\">\n" +
                "Revised to be in line with the General Data Protection Regulation (GDPR), This privacy policy has been written for the sole purpose of explaining how we collect and use the information as well as what information\n" +
                "that might be when you visit or use any of the New Best Ringtones and Notifications 2018 / 2019 products and services. By accessing and/or using this or any affiliated\n" +
                "websites, you are agreeing to the policies and practices described in this Privacy Policy.\n" +
                "</h2>"+
                "<div>\n" +
                "<h3>Name and Address of the controller</h3>\n" +
                "<span>Controller for the purposes of the General Data Protection Regulation (GDPR), other data protection laws applicable in Member states of the European Union and other provisions related to data protection is:</span>\n"+
                "<ul>\n" +
                "<li style=\"line-height: 30px;\">"+"New Best Ringtones and Notifications 2018 / 2019"+"</li>\n" +
                "<li style=\"line-height: 30px;\">"+"EXAMPLE COMPANY. 1 SAMPLE ROAD, BUILDING 2, 2ND FLOOR "+"</li>\n" +
                "<li style=\"line-height: 30px;\">Email: privacy@contact.example</li>\n" +
                "</ul>\n" +
                "</div>"+
                "<div>\n"+
                "<h3>What information do we obtain and how is it used?</h3>\n"+
                "<h6>User Provided Information</h6>\n"+
                "<span>\n" +
                "We do not collect any user provided information in any shape or form. In other words, we do not collect information such as your name,\n" +
                "address, phone number or email address. We only collect anonymous information.\n" +
                "</span>\n"+
                "<h6>Automatically Collected Information </h6>\n"+
                "<span>\n" +
                "Although we do not collect any user provided information, we may collect certain information automatically, including, but not limited to,\n" +
                "the type of mobile device used, mobile devices unique device ID, the IP address of a mobile device, the mobile operating system, the type of\n" +
                "mobile Internet browsers being used, and information about the way you use the apps and games.\n" +
                "</span>\n"+
                "</div>"+
                "<div>\n" +
                "<h3>Do we collect precise real time location information of the device?</h3>\n" +
                "<span>We do not collect precise information about the location of your mobile device. </span>\n" +
                "</div>"+
                "<div>\n" +
                "<h3>Information Collection and Use</h3>\n" +
                "<span>For a better experience, while using our Service, we may require you to provide us with certain personally identifiable information, including but not limited to the type of mobile device you use, your mobile devices unique device ID, the IP address of your mobile device, your mobile operating system, the type of mobile Internet browsers you use, and information about the way you use the apps and games. The information that we request will be retained by us and used as described in this privacy policy.\n"+
                "The app does use third party services that may collect information used to identify you.\n"+
                "Link to privacy policy of third party service providers used by the app</span>\n" +
                "<ul>\n" +
                "<li style=\"line-height: 40px;\"><a href=\"https://www.google.com/policies/privacy/\" target=\"_blank\" rel=\"noopener noreferrer\">Google Play Services</a></li>\n"+
                "<li style=\"line-height: 40px;\"><a href=\"https://support.google.com/admob/answer/6128543?hl=en\" target=\"_blank\" rel=\"noopener noreferrer\">AdMob</a></li>\n"+
                "<li style=\"line-height: 40px;\"><a href=\"https://firebase.google.com/policies/analytics\" target=\"_blank\" rel=\"noopener noreferrer\">Google Analytics for Firebase</a></li>\n"+
                "<li style=\"line-height: 40px;\"><a href=\"https://firebase.google.com/support/privacy/\" target=\"_blank\" rel=\"noopener noreferrer\">Firebase Crashlytics</a></li>\n"+
                "<li style=\"line-height: 40px;\"><a href=\"https://unity3d.com/legal/privacy-policy\" target=\"_blank\" rel=\"noopener noreferrer\">Unity</a></li>\n"+
                "<li style=\"line-height: 40px;\"><a href=\"https://www.applovin.com/privacy/\" target=\"_blank\" rel=\"noopener noreferrer\">AppLovin</a></li>\n"+
                "</ul>\n" +
                "</div>"+
                "<div>\n" +
                "<h3>Do third parties see and/or have access to information obtained by New Best Ringtones and Notifications 2018 / 2019?</h3>\n" +
                "<span>Yes. We will share your information with third parties we trust only in the ways that are described in this privacy statement.</span>\n" +
                "<br>\n" +
                "<span>\n"+
                "We may disclose Automatically Collected Information:\n" +
                "<ul>\n" +
                "<li>- as required by law, such as to comply with a subpoena, or similar legal process;</li>\n" +
                "<li>\n"+
                "- when we believe in good faith that disclosure is necessary to protect our rights, protect your safety or the safety of others,\n" +
                "investigate fraud, or respond to a government request;\n"+
                "</li>\n" +
                "<li>- with our trusted services providers who work on our behalf, do not have an independent use of the information we disclose to them,\nand have agreed to adhere to the rules set forth in this privacy statement.\n" +
                "</li>\n" +
                "<li>\n- if New Best Ringtones and Notifications 2018 / 2019 is involved in a merger, acquisition, or sale of all or a portion of its assets, the new owner and/or partner will have access to all the information collected provided that the mentioned policies and principles of the privacy policy are followed and respected as stated above.\n" +
                "</li>\n"+
                "<li>\n- to advertisers and third party advertising networks and analytics companies as described in the section below\n" +
                "</li>\n"+
                "</ul>\n" +
                "</span>\n" +
                "</div>"+
                "<div>\n" +
                "<h3>Automatic Data Collection and Advertising</h3>\n"+
                "<span>We may work with analytics companies we trust to help us understand how our apps and games are being used, such as the frequency and duration of usage. We work with advertisers and third party advertising networks, who need to know how you interact with advertising provided in our services which help us keep the applications free. Advertisers and advertising networks use some of the information collected by the our services, including, but not limited to, the unique identification ID of your mobile device and your mobile telephone number. These third parties may also obtain anonymous information about other applications you’ve downloaded to your mobile device, the mobile websites you visit, your non-precise location information (e.g., your zip code), and other non- precise location information in order to help analyze and serve anonymous targeted advertising in our apps and elsewhere. We may also share information you have provided in order to enable our partners to append other available information about you for analysis or advertising related use. </span>\n"+
                "<h6>Advertising companies</h6>\n" +
                "<br>\n" +
                "<h6>AdMob</h6>\n"+
                "<span>\n" +
                "AdMob is one of the world’s largest mobile advertising platforms and claims to serve more than 40 billion mobile banner\n" +
                "and text ads per month across mobile Web sites and handset applications.\n" +
                "<a href=\"https://support.google.com/admob/answer/6128543?hl=en\" style=\"color:rgb(54,88,153);font-family:inherit\" rel=\"nofollow\" target=\"_blank\">\n" +
                "https://support.google.com/admob/answer/6128543?hl=en\n" +
                "</a>\n" +
                "</span>\n" +
                "<h6>Facebook Audience Network “FAN”</h6>\n"+
                "<span>\n" +
                "Three ad units are available within FAN: banner, interstitial, native. Banner ads are traditional pop-ups at the bottom of the screen\n" +
                "whereas interstitial ads fill up the entire screen. The native ad offering is unique to the actual experience of the app. Expect\n" +
                "Facebook to add more unique ad types down the road like auto-play video ads or even offer claims. To check out their privacy policy,\n" +
                "check the following link:\n" +
                "<a href=\"https://www.facebook.com/about/privacy/\" target=\"_blank\" style=\"color:rgb(54,88,153);font-family:inherit\" rel=\"nofollow\">https://www.facebook.com/about/privacy/</a>\n" +
                "</span>\n" +
                "<h6>FireBase</h6>\n"+
                "<span>\n" +
                "Firebase gives functionality like analytics, databases, messaging and crash reporting so that developers can move quickly and focus on their users. Read more about FireBase privacy policy here:\n" +
                "<a href=\"https://www.firebase.com/terms/privacy-policy.html\" target=\"_blank\" rel=\"nofollow\" style=\"color:rgb(54,88,153);font-family:inherit\">https://www.firebase.com/terms/privacy-policy.html</a>\n" +
                "</span>\n" +
                "<h6>Applovin</h6>\n"+
                "<span>\n" +
                "Ad revenues depend on how well the underlying technology serves developer’s users. That’s what sets AppLovin apart. Their marketing platform and advanced optimization algorithms deliver real results. You can read their privacy policy\n" +
                "<a href=\"https://www.applovin.com/privacy/\" target=\"_blank\" rel=\"nofollow\" style=\"color:rgb(54,88,153);font-family:inherit\">here</a>\n" +
                "</span>\n" +
                "<span>\n" +
                "If you’d like to opt-out from third party use of this type of information to help serve targeted advertising, please visit the section entitled “Opt-out” below.\n" +
                "</span>\n" +
                "</div>"+
                "<div>\n" +
                "<h3>What are my opt-out rights?</h3>\n" +
                "<span>There are multiple opt-out options for users of our apps and games: </span><br>\n"+
                "<span>\n" +
                "Opt-out of all information collection by uninstalling the Application: You can stop all collection of information by our apps and\n" +
                "games easily by uninstalling them. You may use the standard uninstall processes which may be available as part of your mobile device\n" +
                "or via the mobile application marketplace or network.\n" +
                "</span><br>\n"+
                "<span>\n" +
                "Opt-out from the use of information to serve targeted advertising by advertisers and/or third party network advertisers: you may\n" +
                "at any time opt-out from further allowing us to have access to your location data by:\n"+
                "</span>\n" +
                "<h6>Following the third party instructions directly:</h6>\n"+
                "<span>\n" +
                "For Google (AdMob) please visit <br>\n" +
                "<a href=\"https://support.google.com/ads/answer/1660762?hl=en\" rel=\"nofollow\" style=\"color:rgb(54,88,153);font-family:inherit\" target=\"_blank\">https://www.google.com/ads/preferences/html/mobile-about.html</a>\n" +
                "</span>\n" +
                "<span>\n" +
                "For AppLovin please visit <br>\n" +
                "<a href=\"https://www.applovin.com/optout\" rel=\"nofollow\" style=\"color:rgb(54,88,153);font-family:inherit\" target=\"_blank\">https://www.applovin.com/optout</a>\n" +
                "</span>\n" +
                "<h6>Activating “Do Not Track Settings” in mobile phone</h6>\n"+
                "<span>\n" +
                "The providers of advertising services are bound to comply with “Do Not Track” settings in mobile phones, but we cannot provide any\n" +
                "guarantees on their behalf. We provide no guarantees regarding the information provided prior to opting out. Some providers may\n" +
                "have additional opt-out mechanisms implemented.\n<br>\n"+
                "If you turn on “Limit Ad Tracking” on your iOS device or “Opt Out of Interest-Based Ads” on your Android device, you can restore interest-based\n" +
                "ads by turning the settings off. When you opt out, you may still see the same number of ads on your mobile device; however, these ads may be\n" +
                "less relevant because they won’t be based on your interests. Our advertising partners may continue to serve you ads based on other non-personal\n" +
                "information, such as ads related to the content of the application you are using.\n<br>\n" +
                "Your Android mobile device may provide a “Limit Ad Tracking” or “Opt Out of Interest-Based Advertising” setting. When you have opted out using\n" +
                "this setting on a device, our partners will not use information collected from that device to infer your interests, or to serve ads to that\n" +
                "device that are targeted based on your inferred interests.\n<br>\n"+
                "You can find the setting for your mobile device by following the directions below, or contact your device provider.\n<br>\n"+
                "The reason for switching from device IDs to Advertising Identifier is that advertisers are able to use this identifier only for advertising and\n" +
                "for no other purpose, while users can choose to opt out of tracking via the settings of mobile phone. Advertising Identifier is an anonymous\n" +
                "identifier for advertising purposes which enables users to reset their identifier or opt out of interest-based ads. The parties participating\n" +
                "in advertising are obligated to follow users’ choice for opting out of tracking according to the app store guidelines.\n" +
                "</span>\n" +
                "<h6>ANDROID DEVICE</h6>\n"+
                "<span>\n" +
                "For Android devices with OS 2.2 and up and Google Play Services version 4.0 and up:<br>\n"+
                "Open your Google Settings app &gt; Ads &gt; Enable “Opt Out of Interest-Based Advertising” or \"Opt out of Ads Personalization\"\n" +
                "</span>\n" +
                "</div>"+
                "<div>\n" +
                "<h3>Log Data</h3>\n"+
                "<span>\n"+
                "We want to inform you that whenever you use our Service, in a case of an error in the app we collect data and information\n" +
                "(through third party products) on your phone called Log Data. This Log Data may include information such as your device Internet Protocol (“IP”)\n" +
                "address, device name, operating system version, the configuration of the app when utilizing our Service, the time and date of your use of\n" +
                "the Service, and other statistics.\n"+
                "</span>\n"+
                "</div>"+
                "<div>\n" +
                "<h3>Cookies</h3>\n"+
                "<span>\n" +
                "Cookies are files with a small amount of data that are commonly used as anonymous unique identifiers.\n"+
                "These are sent to your browser from the websites that you visit and are stored on your device's internal memory.\n"+
                "This Service does not use these “cookies” explicitly. However, the app may use third party code and libraries\n"+
                "that use “cookies” to collect information and improve their services. You have the option to either accept\n"+
                "or refuse these cookies and know when a cookie is being sent to your device.\n"+
                "</span>\n"+
                "</div>"+
                "<div>\n" +
                "<h3>Service Providers</h3>\n"+
                "<span>\n" +
                "We may employ third-party companies and individuals due to the following reasons:\n"+
                "</span>\n"+
                "<ul>\n"+
                "<li>To facilitate our Service;</li>\n"+
                "<li>To provide the Service on our behalf;</li>\n"+
                "<li>To perform Service-related services; or</li>\n"+
                "<li>o assist us in analyzing how our Service is used.</li>\n"+
                "</ul>\n"+
                "<span>\n"+
                "We want to inform users of this Service that these third parties have access to your Personal Information.\n"+
                "The reason is to perform the tasks assigned to them on our behalf. However, they are obligated not to disclose\n"+
                "or use the information for any other purpose.\n"+
                "</span>\n"+
                "</div>"+
                "<div>\n" +
                "<h3>Data Retention Policy, Managing Your Information</h3>\n"+
                "<span>\n" +
                "We will retain Automatically Collected information. If you’d like us to delete User Provided Data that you have provided via any\n"+
                "of our services, please contact us and we will respond in a reasonable time.\n"+
                "</span>\n"+
                "</div>"+
                "<div>\n" +
                "<h3>Children</h3>\n"+
                "<span>\n" +
                "We do not use our products to knowingly solicit data from or market to children under the age of 13. If a parent or guardian becomes\n"+
                "aware that his or her child has provided us with information without their consent, he or she should contact us. We will delete such\n"+
                "information from our files within a reasonable time.\n"+
                "</span>\n"+
                "</div>"+
                "<div>\n" +
                "<h3>Security</h3>\n"+
                "<span>\n" +
                "We value your trust in providing us your Personal Information, thus we are striving to use commercially acceptable\n"+
                "means of protecting it. But remember that no method of transmission over the internet, or method of electronic\n"+
                "storage is 100% secure and reliable, and we cannot guarantee its absolute security.\n"+
                "</span>\n"+
                "</div>"+
                "<div>\n" +
                "<h3>Changes</h3>\n"+
                "<span>\n"+
                "This Privacy Policy may be updated from time to time for any reason. You are advised to consult this Privacy Policy regularly for any changes,\n"+
                "as continued use is deemed approval of all changes.\n"+
                "</span>\n"+
                "</div>"+
                "<div>\n" +
                "<h3>Your Consent</h3>\n"+
                "<span>\n"+
                "By using our services and products, you are consenting to our processing of your information as set forth in this Privacy Policy now and as\n"+
                "amended by us. \"Processing,” means using cookies on a computer/hand held device or using or touching information in any way, including,\n"+
                "but not limited to, collecting, storing, deleting, using, combining and disclosing information, all of which activities will take place\n"+
                "in the United States. If you reside outside the United States your information will be transferred, processed and stored there under United\n"+
                "States privacy standards.\n"+
                "</span>\n"+
                "</div>"+
                "<div>\n" +
                "<h3>Contact us</h3>\n"+
                "<span>\n"+
                "If you have any questions regarding privacy while using our products and services, or have questions about our practices, please contact us via email at privacy@contact.example.\n"+
                "</span>\n"+
                "</div>"));
    }
}
