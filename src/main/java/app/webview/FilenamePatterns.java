package app.webview;

public final class FilenamePatterns {
    // matches backslash, slash, percent sign and double quote
    public static final text.RegexPattern pathPattern = new text.RegexPattern("[\\\\/%\"]");
}
