package unnamed;

public final class TextSearch {
    private TextSearch() {
    }

    // flags is the caller's default-arguments mask: the search is case-sensitive.
    public static int indexOf(String text, char c, int from, int flags) {
        return text.indexOf(c, from);
    }
}
