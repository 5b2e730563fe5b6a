// Stand-in for the NGA ad SDK: any ad that is ready.
package cn.sirius.nga.properties;

public interface NGAdController {
}
