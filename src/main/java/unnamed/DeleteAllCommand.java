/*
 * Edit command that empties an editing buffer by replacing all of its text with the empty string.
 * All instances compare equal and share one hash.
 */
package unnamed;

public final class DeleteAllCommand implements EditCommand {
   @Override
   public final void apply(EditingBuffer buffer) {
      // The range 0 to length covers the whole text. An already empty buffer gets a zero-length
      // replace.
      buffer.replace(0, buffer.text.length(), "");
   }

   public final boolean equals(Object other) {
      return other instanceof DeleteAllCommand;
   }

   public final int hashCode() {
      return ClassReferenceProvider.forClass(DeleteAllCommand.class).hashCode();
   }

   public final String toString() {
      return "DeleteAllCommand()";
   }
}
