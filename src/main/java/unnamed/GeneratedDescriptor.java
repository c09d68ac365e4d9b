/*
 * Describes a class-kind serial structure whose element names and optional flags are filled in one
 * at a time by addElement after construction. Name lookups go through indexByName, which stays a
 * shared empty map until the last element slot is filled, so getElementNames and getElementIndex
 * see nothing before then. Child descriptors, type parameters and the hash code are computed
 * lazily by LazyInitializer with selectors 0, 1 and 2, and equals and hashCode depend on those
 * values.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GeneratedDescriptor implements Descriptor, NameCache {
    public final SerialInfo info;
    /**
     * Index of the most recently added element; it starts at -1 so the first addElement writes
     * slot 0.
     */
    public int lastIndex;
    public final String serialName;
    public final String[] elementNames;
    public final List[] elementAnnotations;
    public final int elementCount;
    public final boolean[] elementOptional;
    public Map indexByName;
    public final LazyValue childDescriptors;
    public final LazyValue typeParams;
    public final LazyValue hashLazy;

    public GeneratedDescriptor(String str, SerialInfo serialInfo, int i) {
        this.serialName = str;
        this.info = serialInfo;
        this.elementCount = i;
        this.lastIndex = -1;
        String[] names = new String[i];
        for (int i2 = 0; i2 < i; i2++) {
            names[i2] = "[UNINITIALIZED]";
        }
        this.elementNames = names;
        int count = this.elementCount;
        this.elementAnnotations = new List[count];
        this.elementOptional = new boolean[count];
        this.indexByName = SharedEmptyMap.INSTANCE;
        LazyMode lazyMode = LazyMode.PUBLICATION;
        this.childDescriptors = LazyFactory.create(lazyMode, new LazyInitializer(this, 0));
        this.typeParams = LazyFactory.create(lazyMode, new LazyInitializer(this, 1));
        this.hashLazy = LazyFactory.create(lazyMode, new LazyInitializer(this, 2));
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final Set getElementNames() {
        return this.indexByName.keySet();
    }

    @Override
    public final int getElementIndex(String str) {
        Integer num = (Integer) this.indexByName.get(str);
        // An unknown name, or any name asked for before all elements are added, gives -3 rather
        // than throwing.
        return num != null ? num.intValue() : -3;
    }

    @Override
    public DescriptorKind getKind() {
        return StructureKinds.CLASS;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneratedDescriptor)) {
            return false;
        }
        Descriptor descriptor = (Descriptor) obj;
        // Type parameters are read through a cast to GeneratedDescriptor, which the instanceof
        // check above guarantees will succeed.
        if (!this.serialName.equals(descriptor.getSerialName())
                || !Arrays.equals((Descriptor[]) this.typeParams.getValue(), (Descriptor[]) ((GeneratedDescriptor) obj).typeParams.getValue())
                || this.elementCount != descriptor.getElementsCount()) {
            return false;
        }
        // Elements are compared only by their descriptors' serial name and kind, not by element
        // names or optional flags.
        for (int i = 0; i < this.elementCount; i++) {
            if (!Equality.areEqual(getElementDescriptor(i).getSerialName(), descriptor.getElementDescriptor(i).getSerialName()) || !Equality.areEqual(getElementDescriptor(i).getKind(), descriptor.getElementDescriptor(i).getKind())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int getElementsCount() {
        return this.elementCount;
    }

    @Override
    public final String getElementName(int i) {
        return this.elementNames[i];
    }

    @Override
    public final List getAnnotations() {
        return SharedEmptyList.INSTANCE;
    }

    @Override
    public final List getElementAnnotations(int i) {
        // Slots that were never given annotations hold null and are reported as the shared empty
        // list.
        List list = this.elementAnnotations[i];
        return list == null ? SharedEmptyList.INSTANCE : list;
    }

    @Override
    public int hashCode() {
        return ((Number) this.hashLazy.getValue()).intValue();
    }

    @Override
    public Descriptor getElementDescriptor(int i) {
        return ((DescriptorSource[]) this.childDescriptors.getValue())[i].getDescriptor();
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.elementOptional[i];
    }

    /**
     * Fills the next slot, so calling it more than elementCount times runs past the arrays and
     * throws ArrayIndexOutOfBoundsException. With elementCount 2, the first call fills slot 0 and
     * the second fills slot 1; that equals elementCount - 1 and triggers building the map. With
     * elementCount 0 the map is never built.
     */
    public final void addElement(String str, boolean z) {
        int i = this.lastIndex + 1;
        this.lastIndex = i;
        this.elementNames[i] = str;
        this.elementOptional[i] = z;
        this.elementAnnotations[i] = null;
        if (this.lastIndex == this.elementCount - 1) {
            HashMap hashMap = new HashMap();
            int i2 = 0;
            int length = this.elementNames.length;
            while (i2 < length) {
                int i3 = i2 + 1;
                // A repeated name keeps the index of its last occurrence, because put overwrites
                // the earlier entry.
                hashMap.put(this.elementNames[i2], Integer.valueOf(i2));
                i2 = i3;
            }
            this.indexByName = hashMap;
        }
    }

    @Override
    public String toString() {
        return Strings.describe(this);
    }
}
