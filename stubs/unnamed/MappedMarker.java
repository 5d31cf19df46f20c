// Stand-in for kotlin.jvm.internal.markers.KMappedMarker (a marker interface) under the name OkHttp Headers uses.
package unnamed;

public interface MappedMarker {
}
