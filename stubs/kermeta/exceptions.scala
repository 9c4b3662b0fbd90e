// Stand-in for the runtime library's kermeta.exceptions (not served by any registry).
package kermeta.exceptions

class ConstraintsDiagnostic
