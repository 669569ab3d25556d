// Stand-in for FileOperator's ando.file.core.FileSizeType: the units a file size is shown in, each with the suffix it
// prints.
package ando.file.core

enum class FileSizeType(val unit: String) {
    SIZE_TYPE_B("B"),
    SIZE_TYPE_KB("KB"),
    SIZE_TYPE_MB("MB"),
    SIZE_TYPE_GB("GB"),
    SIZE_TYPE_TB("TB")
}
