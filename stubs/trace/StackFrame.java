// Stand-in for the crash reporter's stack frame: the frame's fields as plain values.
package trace;

public final class StackFrame {
	public final String className;
	public final String methodName;
	public final String fileName;
	public final int lineNumber;
	public final int kind;

	public StackFrame(final StackTraceElement element, final int kind) {
		this.className = element.getClassName();
		this.methodName = element.getMethodName();
		this.fileName = element.getFileName();
		this.lineNumber = element.getLineNumber();
		this.kind = kind;
	}
}
