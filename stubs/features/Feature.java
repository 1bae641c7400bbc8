// Stand-in for the app events SDK's feature names.
package features;

public enum Feature {
	CrashReport, ErrorReport, AnrReport
}
