// Stand-in for the ads SDK's media load data.
package app.exo;

public class Metadata {
}
