package app.forms.validation

/** Which control asks a form question, and so how its answer is checked. */
enum class FieldType { TEXT, EMAIL, CONFIRM_EMAIL, PHONE, DATE, SELECT, CHECKBOX, FILE }
