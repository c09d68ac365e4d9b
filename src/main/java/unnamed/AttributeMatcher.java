/*
 * Matches an element when a named attribute's value contains a match of a regular expression, and
 * prints the matcher back as selector text. Matching and printing each take one of two paths, set
 * by the inherited extendedSyntax flag.
 */
package unnamed;

public final class AttributeMatcher extends SelectorEvaluator {
    public final String attributeName;
    public final RegexPattern valuePattern;

    public AttributeMatcher(String str, RegexPattern pattern) {
        super(0);
        // The name is normalized once, so lookups and toString both use the normalized form.
        this.attributeName = TextNormalizer.normalize(str);
        this.valuePattern = pattern;
    }

    @Override
    public final int getSpecificity() {
        return 8;
    }

    @Override
    public final boolean matches(RootNode root, ElementNode element) {
        String b;
        String a;
        // Extended syntax resolves the attribute through a context built from root and element;
        // otherwise the name becomes a key and is read directly, giving null when absent.
        if (this.extendedSyntax) {
            Object context = AttributeResolver.context(root, element);
            a = AttributeResolver.resolve(element, this.attributeName, context);
        } else {
            String key = Surface2.normalizeKey(this.attributeName);
            a = element.hasAttribute(key) ? element.attribute(key) : null;
        }
        // find() accepts a match anywhere in the value; a missing attribute never matches.
        if (a == null || !this.valuePattern.matcher(a).find()) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        String obj;
        boolean z = this.extendedSyntax;
        RegexPattern pattern = this.valuePattern;
        String str = this.attributeName;
        if (!z) {
            return String.format("[%s~=%s]", str, pattern);
        }
        String obj2 = pattern.toString();
        // A pattern starting with a reserved character gets an empty group "(?:)" in front, which
        // matches nothing extra, so the printed regex keeps its meaning.
        if (obj2.isEmpty() || !TextNormalizer.isReservedChar(obj2.charAt(0))) {
            obj = obj2;
        } else {
            obj = "(?:)".concat(obj2);
        }
        return RememberHelper.concat(":matchesAttr(", TextQuoter.quote(str), ", ", obj, ")");
    }
}
