/*
 * Tokens are pulled one at a time: hasMoreTokens skips white space and reports whether text is
 * left, and nextToken calls it first, so callers loop on the pair and keep one shared position.
 */
package app.mime;

/**
 * Splits a "name=value" line into tokens: names, "=" and values each stand alone, white space
 * separates them, and a value in double quotes is one token without its quotes.
 */
public class LineTokenizer
{
    private final String line;
    private int pos = 0;

    public LineTokenizer(String line)
    {
        this.line = line;
    }

    public boolean hasMoreTokens()
    {
        while (pos < line.length() && Character.isWhitespace(line.charAt(pos)))
        {
            pos++;
        }
        return pos < line.length();
    }

    public String nextToken()
    {
        // Called only to skip white space; with nothing left, pos equals the length and charAt
        // below throws StringIndexOutOfBoundsException, so callers must check hasMoreTokens first.
        hasMoreTokens();
        int start = pos;
        char c = line.charAt(pos++);
        if (c == '=')
        {
            return "=";
        }
        if (c == '"')
        {
            // An unclosed quote runs to the end of the line: for a="x y the tokens are a, = and x
            // y.
            int end = line.indexOf('"', pos);
            pos = end < 0 ? line.length() : end + 1;
            return line.substring(start + 1, end < 0 ? line.length() : end);
        }
        // A bare token stops at '=' or white space, so x=y gives x, = and y, while a quote inside
        // it, as in x"y, stays part of the text.
        while (pos < line.length() && line.charAt(pos) != '=' && !Character.isWhitespace(line.charAt(pos)))
        {
            pos++;
        }
        return line.substring(start, pos);
    }
}
