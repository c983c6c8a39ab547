package unnamed;

import java.io.EOFException;

/** The lines of a text, read one at a time. */
public final class LineSource {
    public final String text;
    public int position;

    public LineSource(String text) {
        this.text = text;
    }

    // The next line without its "\n" or "\r\n"; throws when it is longer than limit or has no end.
    public String readLine(long limit) throws EOFException {
        int end = text.indexOf('\n', position);
        if (end < 0) {
            throw new EOFException("no line end");
        }
        String line = text.substring(position, end > position && text.charAt(end - 1) == '\r' ? end - 1 : end);
        if (line.length() > limit) {
            throw new EOFException("line longer than " + limit);
        }
        position = end + 1;
        return line;
    }
}
