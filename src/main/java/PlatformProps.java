/**
 * The MIDlet's application properties, as the phone gives them from the JAD or the manifest.
 */
public final class PlatformProps {
	
	/** A missing property reads as "". */
	public static String getProperty(String name) {
		String value = Main.midlet.getAppProperty(name);
		return value == null ? "" : value;
	}
	
	/** A missing property, or one that is not a number, reads as the fallback. */
	public static int getIntProperty(String name, int fallback) {
		try {
			return Integer.parseInt(getProperty(name));
		} catch (NumberFormatException e) {
			return fallback;
		}
	}
	
}
