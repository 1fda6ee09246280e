package utils

// The permissions start-up checks to tell whether the intro (the permission screen) is complete
object AppPermissions {
    val permissionList: Array<String>
        get() = PermissionConstants.PERMISSIONS
}
