package style;

/**
 * The display style the app starts with; HoyaApp picks the system style.
 */
public class StyleConfig {
    public enum Style {
        STYLE_SYSTEM
    }

    public final Style style;

    public StyleConfig(Style style) {
        this.style = style;
    }
}
