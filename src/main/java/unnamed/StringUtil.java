package unnamed;

public class StringUtil {
	/** The byte values of a list such as "1;-1;3"; an empty string gives an empty array. */
	public static byte[] split(String text, char separator) {
		if (text.length() == 0)
			return new byte[0];
		int count = 1;
		for (int i = 0; i < text.length(); i++)
			if (text.charAt(i) == separator)
				count++;
		byte[] values = new byte[count];
		int start = 0;
		for (int i = 0; i < count; i++) {
			int end = text.indexOf(separator, start);
			if (end < 0)
				end = text.length();
			values[i] = Byte.parseByte(text.substring(start, end).trim());
			start = end + 1;
		}
		return values;
	}
}
