/*
 * Holds one markup element's name, local name and namespace plus two bit sets: flags, which grow
 * through markFlags, and contentFlags, which are computed once at construction from the namespace
 * and local name. getContentModel maps bit 128 of flags to Rcdata and bit 256 to Rawtext. equals
 * compares name, namespace, local name and flags, while hashCode uses only name and namespace;
 * tags that are equal therefore hash alike. clone is a field-by-field copy.
 */
package unnamed;

import java.util.Objects;

public final class ElementTag implements Cloneable {

    public int contentFlags;
    /**
     * Only ever widened: markFlags ORs bits in and nothing clears them. After any markFlags call,
     * bit 0x1 is set.
     */
    public int flags;
    public String name;
    public final String localName;
    public final String namespaceUri;

    /**
     * initContentFlags runs last because it reads localName and namespaceUri. namespaceUri must be
     * non-null, since a switch on a null String throws NullPointerException.
     */
    public ElementTag(final String name, final String localName, final String namespaceUri) {
        this.flags = 0;
        this.contentFlags = 0;
        this.name = name;
        this.localName = localName;
        this.namespaceUri = namespaceUri;
        this.initContentFlags();
    }

    @Override
    public final ElementTag clone() {
        try {
            return (ElementTag)super.clone();
        }
        catch (CloneNotSupportedException ex) {
            // Not reachable in practice, because the class implements Cloneable.
            Exceptions.rethrow(ex);
            return null;
        }
    }

    /**
     * True when any bit of n is set, not all of them; with contentFlags 0x21, hasContentFlag(0x30)
     * is true.
     */
    public final boolean hasContentFlag(final int n) {
        return (this.contentFlags & n) != 0x0;
    }

    public final boolean hasFlag(final int n) {
        return (this.flags & n) != 0x0;
    }

    public final boolean isSpecial() {
        return (this.flags & 0x2) != 0x0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ElementTag)) {
            return false;
        }
        final ElementTag elementTag = (ElementTag)o;
        return Objects.equals(this.name, elementTag.name) && Objects.equals(this.namespaceUri, elementTag.namespaceUri) && Objects.equals(this.localName, elementTag.localName) && this.flags == elementTag.flags;
    }

    /**
     * Tests bit 0x10 or bit 0x2; for example, flags 0x11 gives true.
     */
    public final boolean isVoidOrSpecial() {
        return (this.flags & 0x10) != 0x0 || (this.flags & 0x2) != 0x0;
    }

    /**
     * When n contains 0x80 or 0x100, the bits getContentModel reads, the name is checked before
     * any bits are stored. Example: with flags 0, markFlags(0x80) on "title" leaves flags at 0x81.
     */
    public final void markFlags(final int n) {
        if ((n & 0x180) != 0x0) {
            boolean b = !this.name.isEmpty() && TextUtil.isAsciiLetter(this.name.charAt(0));
            // The loop stops at the first rejected character, because b turns false.
            for (int i = 0; b && i < this.name.length(); ++i) {
                final char ch = this.name.charAt(i);
                b = (b && ch != '<' && ch != '>' && ch != '/' &&
                        ch != '\0' && ch != '\ufffd' && !TextUtil.isWhitespace(ch));
            }
            CommonUtils.require("Data and RcData tag names must start with an ASCII letter and contain no whitespace, '<', '>', '/', null, or replacement characters", b);
        }
        this.flags = (0x1 | (n | this.flags));
    }

    // Derives the content flags from the namespace and the local name.
    public final void initContentFlags() {
        final String namespaceUri = this.namespaceUri;
        int bits = 0;
        int namespaceKind = -1;
        // The namespace becomes kind 0, 1 or 2. Any other URI stays at -1 and gets no content
        // flags.
        switch (namespaceUri) {
            case "http://www.w3.org/1999/xhtml":
                namespaceKind = 0;
                break;
            case "http://www.w3.org/2000/svg":
                namespaceKind = 1;
                break;
            case "http://www.w3.org/1998/Math/MathML":
                namespaceKind = 2;
                break;
            default:
                break;
        }
        final String localName = this.localName;
        switch (namespaceKind) {
            // Membership in each HTML set adds its own bit; a name in both the 16 and the 1 sets
            // ends with 17.
            case 0:
                if (TextUtil.isOneOf(localName, TagSets.htmlBit16Tags)) {
                    bits = 16;
                }
                if (TextUtil.isOneOf(localName, TagSets.htmlBit32Tags)) {
                    bits |= 0x20;
                }
                if (TextUtil.isOneOf(localName, TagSets.htmlBit1Tags)) {
                    bits |= 1;
                }
                if (TextUtil.isOneOf(localName, TagSets.htmlBit2Tags)) {
                    bits |= 2;
                }
                if (TextUtil.isOneOf(localName, TagSets.htmlBit4Tags)) {
                    bits |= 4;
                }
                if (TextUtil.isOneOf(localName, TagSets.htmlBit8Tags)) {
                    bits |= 8;
                }
                if (TextUtil.isOneOf(localName, TagSets.htmlBit64Tags)) {
                    bits |= 0x40;
                }
                break;
            case 1:
                if (TextUtil.isOneOf(localName, TagSets.svgTags)) {
                    // 65 is 0x40|0x1, the same bits that the HTML 64 and 1 sets contribute.
                    bits = 65;
                }
                break;
            case 2:
                if (TextUtil.isOneOf(localName, TagSets.mathTags)) {
                    bits = 65;
                }
                break;
            default:
                break;
        }
        this.contentFlags = bits;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.name, this.namespaceUri);
    }

    public final LexerState getContentModel() {
        // Bit 128 is tested first, so a tag carrying both 128 and 256 reports Rcdata; a tag with
        // neither returns null.
        if (this.hasFlag(128)) {
            return LexerState.Rcdata;
        }
        if (this.hasFlag(256)) {
            return LexerState.Rawtext;
        }
        return null;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
