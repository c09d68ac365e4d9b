/*
 * Static table from binding ids 0 to 7 to property names, filled once when the class loads; id 0
 * maps to "_all".
 */
package unnamed;

import android.util.SparseArray;

public abstract class BindingKeyNames {
    public static final SparseArray KEY_NAMES;

    static {
        SparseArray sparseArray = new SparseArray(8);
        KEY_NAMES = sparseArray;

        Object obj = "_all";
        sparseArray.put(0, obj);
        sparseArray.put(1, "clickHandler");
        sparseArray.put(2, "keyword");
        sparseArray.put(3, "languageName");
        sparseArray.put(4, "profile");
        sparseArray.put(5, "showProgressBar");
        sparseArray.put(6, "userName");
        sparseArray.put(7, "viewModel");
    }
}
