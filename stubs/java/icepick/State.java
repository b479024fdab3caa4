/*
 * STAND-IN for the Icepick library (frankiesardo:icepick), which Maven Central does not serve.
 * Marks a field whose value Icepick keeps in the saved-instance-state Bundle.
 */
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface State {
}
