// Stands in for the ads SDK's request settings: test device ids (e) and network extras by adapter class (g).
package Z4;

import android.os.Bundle;

import java.util.HashSet;

public final class t0_2 {
    public final HashSet e = new HashSet();
    public final Bundle g = new Bundle();
}
