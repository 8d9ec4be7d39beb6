// Stand-in for the Avo Inspector SDK (app.avo.inspector): how its visual inspector is shown.
package app.avo.inspector;

public enum VisualInspectorMode {
    BAR,
    BUBBLE
}
