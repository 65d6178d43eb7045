// Stands in for ButterKnife 7's @OnClick under the app's obfuscated name: a method its $$ViewBinder wires to clicks.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface k {
    int[] a();
}
