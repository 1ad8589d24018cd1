/**
 * Static switches filled once by loadSettings from platform properties. Most flags become true
 * only when their property equals "TRUE". Wap_Java is true when its integer value is 1, which is
 * also its default. A non-zero SCSW or SCSH screen size is passed to the display's sizeChanged.
 */
public final class GameSettings {
	
	public static boolean wapJava; // Wap_Java

	public static boolean vibraPresent; // VIBRA_PRESENT
	
	public static boolean smbeEnabled = false; // SMBE
	
	public static boolean smtgeEnabled = false; // SMTGE
	
	public static boolean smewhEnabled = true; // SMEWH
	
	public static boolean sjecnEnabled = false; // SJECN
	
	public static boolean enabledByDefault = true;
	
	public static int screenWidth = 0; // SCSW
	
	public static int screenHeight = 0; // SCSH
	
	public static void loadSettings() {
		wapJava = PlatformProps.getIntProperty("Wap_Java", 1) == 1;
		vibraPresent = PlatformProps.getProperty("VIBRA_PRESENT").equals("TRUE");
		smbeEnabled = PlatformProps.getProperty("SMBE").equals("TRUE");
		smewhEnabled = PlatformProps.getProperty("SMEWH").equals("TRUE");
		smtgeEnabled = PlatformProps.getProperty("SMTGE").equals("TRUE");
		sjecnEnabled = PlatformProps.getProperty("SJECN").equals("TRUE");
		PlatformProps.getProperty("SJEAC").equals("TRUE");
		PlatformProps.getProperty("SJEL").equals("TRUE");
		PlatformProps.getProperty("SJEF").equals("TRUE");
		PlatformProps.getProperty("SJES").equals("TRUE");
		PlatformProps.getProperty("SJ2DE").equals("TRUE");
		screenWidth = PlatformProps.getIntProperty("SCSW", 0);
		screenHeight = PlatformProps.getIntProperty("SCSH", 0);
		// Either dimension being non-zero triggers the call, so the other one may be passed as 0.
		if (screenWidth != 0 || screenHeight != 0) {
			Main.display.sizeChanged(screenWidth, screenHeight);
		}
		PlatformProps.getProperty("SALPH").equals("TRUE");
	}

}
